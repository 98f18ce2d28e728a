/*
 * Models a stored map point tied to a session, event and map type, with optional name, title and
 * coordinates; the data class compares all seven fields.
 */
package com.ixroro.persistence

interface DbMapFeature {
    val sessionId: String
    val eventId: String
    val mapType: String
    val name: String?
    val title: String?
    val latitude: Double?
    val longitude: Double?

    data class Impl(
        override val sessionId: String,
        override val eventId: String,
        override val mapType: String,
        override val name: String?,
        override val title: String?,
        override val latitude: Double?,
        override val longitude: Double?
    ) : DbMapFeature {

        // Null fields render as the literal text null in this multi-line form.
        override fun toString(): String = """
    |DbMapFeature.Impl [
    |  sessionId: $sessionId
    |  eventId: $eventId
    |  mapType: $mapType
    |  name: $name
    |  title: $title
    |  latitude: $latitude
    |  longitude: $longitude
    |]
    """.trimMargin()
    }
}
