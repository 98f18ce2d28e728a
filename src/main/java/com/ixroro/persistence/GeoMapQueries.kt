/*
 * Map settings are addressed by event id plus map type, giving a location, Double center
 * coordinates, a Float default zoom and a time zone.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GeoMapQueries : Transacter {
    fun deleteForEvent(eventId: String)

    /**
     * Unlike deleteForEvent, this clears only the rows for one mapType of that event.
     */
    fun deleteForEventForType(eventId: String, mapType: String)

    fun <T : Any> getMapForEventForMapType(eventId: String, mapType: String, mapper: (eventId: String, mapType: String, location: String?, centerLatitude: Double?, centerLongitude: Double?, defaultZoom: Float?, timeZone: String?) -> T): Query<T>

    fun getMapForEventForMapType(eventId: String, mapType: String): Query<DbGeoMap>

    fun insertOrReplace(geoMap: DbGeoMap)
}
