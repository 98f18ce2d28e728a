/*
 * Stores and reads per-event map settings in the DbGeoMap table through a SQL driver. Reads go
 * through a Query that runs a SELECT filtered by event and map type and turns each cursor row into
 * a caller-chosen result. Each write (insert-or-replace or either delete) runs its statement and
 * then notifies the queries registered in the shared listener list, so live map queries re-run and
 * observers see the change.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbGeoMap
import com.ixroro.persistence.GeoMapQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class GeoMapQueriesImpl(
    private val database: DatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), GeoMapQueries {
    /**
     * Live map queries register here; every write method notifies this list, and the copy-on-write
     * list lets listeners change while a notification walks it.
     */
    internal val getMapForEventForMapType: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position because the query is SELECT *, so indexes 0 to 6 follow the
     * table's column order; the first two are asserted non-null, and column 5 is stored as a
     * double and narrowed to Float.
     */
    override fun <T : Any> getMapForEventForMapType(
        eventId: String,
        mapType: String,
        mapper: (
            eventId: String,
            mapType: String,
            location: String?,
            centerLatitude: Double?,
            centerLongitude: Double?,
            defaultZoom: Float?,
            timeZone: String?
        ) -> T
    ): Query<T> = GetMapForEventForMapType(eventId, mapType) { cursor ->
        mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getDouble(3),
      cursor.getDouble(4),
      cursor.getDouble(5)?.toFloat(),
      cursor.getString(6)
    )
    }

    override fun getMapForEventForMapType(eventId: String, mapType: String): Query<DbGeoMap> = getMapForEventForMapType(eventId, mapType) { eventId_, mapType_, location, centerLatitude, centerLongitude,
        defaultZoom, timeZone ->
        DbGeoMap.Impl(
      eventId_,
      mapType_,
      location,
      centerLatitude,
      centerLongitude,
      defaultZoom,
      timeZone
    )
    }

    override fun insertOrReplace(DbGeoMap: DbGeoMap) {
        // When the new row conflicts with an existing one on a unique constraint, SQLite replaces
        // that row instead of failing.
        driver.execute(1239310848,
            """
    |INSERT OR REPLACE INTO DbGeoMap(
    |  eventId,
    |  mapType,
    |  location,
    |  centerLatitude,
    |  centerLongitude,
    |  defaultZoom,
    |  timeZone
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
  """.trimMargin(), 7) {
            bindString(1, DbGeoMap.eventId)
            bindString(2, DbGeoMap.mapType)
            bindString(3, DbGeoMap.location)
            bindDouble(4, DbGeoMap.centerLatitude)
            bindDouble(5, DbGeoMap.centerLongitude)
            // The zoom is widened to Double to bind it, and the read path narrows it back, so
            // 12.5f is stored as 12.5 and read as 12.5f; a null zoom binds NULL.
            bindDouble(6, DbGeoMap.defaultZoom?.toDouble())
            bindString(7, DbGeoMap.timeZone)
        }
        notifyQueries(1239310848) { database.geoMapQueries.getMapForEventForMapType }
    }

    override fun deleteForEvent(eventId: String) {
        // Matches on event only, so rows of every map type for that event are removed.
        driver.execute(-430723148, """DELETE FROM DbGeoMap WHERE eventId = ?1""", 1) {
            bindString(1, eventId)
        }
        notifyQueries(-430723148) { database.geoMapQueries.getMapForEventForMapType }
    }

    override fun deleteForEventForType(eventId: String, mapType: String) {
        driver.execute(421108047,
            """DELETE FROM DbGeoMap WHERE eventId = ?1 AND mapType = ?2""", 2) {
            bindString(1, eventId)
            bindString(2, mapType)
        }
        notifyQueries(421108047) { database.geoMapQueries.getMapForEventForMapType }
    }

    /**
     * Keeps the arguments so that each call to execute, including re-runs after a notification,
     * binds the same event and map type again.
     */
    private inner class GetMapForEventForMapType<out T : Any>(
        @JvmField
        val eventId: String,
        @JvmField
        val mapType: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getMapForEventForMapType, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(-304307140,
            """SELECT * FROM DbGeoMap WHERE eventId = ?1 AND mapType = ?2""", 2) {
            bindString(1, eventId)
            bindString(2, mapType)
        }

        override fun toString(): String = "geoMap.sq:getMapForEventForMapType"
    }
}
