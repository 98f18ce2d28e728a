/*
 * Models a stored map setup per event with optional center coordinates, zoom and time zone,
 * implemented by a data class.
 */
package com.ixroro.persistence

interface DbGeoMap {
    /**
     * This field and mapType are the only non-null fields.
     */
    val eventId: String
    val mapType: String
    val location: String?
    val centerLatitude: Double?
    val centerLongitude: Double?
    val defaultZoom: Float?
    val timeZone: String?

    data class Impl(
        override val eventId: String,
        override val mapType: String,
        override val location: String?,
        override val centerLatitude: Double?,
        override val centerLongitude: Double?,
        override val defaultZoom: Float?,
        override val timeZone: String?
    ) : DbGeoMap {

        // trimMargin drops the text up to each pipe, and null fields print as null.
        override fun toString(): String = """
    |DbGeoMap.Impl [
    |  eventId: $eventId
    |  mapType: $mapType
    |  location: $location
    |  centerLatitude: $centerLatitude
    |  centerLongitude: $centerLongitude
    |  defaultZoom: $defaultZoom
    |  timeZone: $timeZone
    |]
    """.trimMargin()
    }
}
