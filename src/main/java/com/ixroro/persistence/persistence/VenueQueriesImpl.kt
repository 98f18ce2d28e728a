/*
 * Reads, upserts and deletes venue rows through a SqlDriver, keyed by event id, and returns reads
 * as Query objects that re-run when notified. Both write methods finish by calling notifyQueries
 * on the getAllForEvent listener list, so any live venue query for an event refreshes after a
 * change.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbVenue
import com.ixroro.persistence.VenueQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class VenueQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), VenueQueries {
  /**
   * Listener registry shared by every GetAllForEvent query; the insert and delete paths notify it.
   */
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position; column 0 is asserted non-null with !!, and capacity comes back
   * as a Long narrowed to Int, so 250L becomes 250 and null stays null.
   */
  public override fun <T : Any> getAllForEvent(eventId: String, mapper: (
    eventId: String,
    name: String?,
    address: String?,
    capacity: Int?
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3)?.toInt()
    )
  }

  public override fun getAllForEvent(eventId: String): Query<DbVenue> = getAllForEvent(eventId,
      DbVenue::Impl)

  public override fun insertOrReplace(venue: DbVenue) {
    driver.execute(1507031354, """
        |INSERT OR REPLACE INTO DbVenue(
        |  eventId,
        |  name,
        |  address,
        |  capacity
        |)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, venue.eventId)
          bindString(2, venue.name)
          bindString(3, venue.address)
          // Capacity is widened to Long for SQLite; a null capacity binds SQL NULL.
          bindLong(4, venue.capacity?.toLong())
        }
    // Without this notification, open getAllForEvent queries would keep showing the pre-insert
    // rows.
    notifyQueries(1507031354, { database.venueQueries.getAllForEvent })
  }

  public override fun deleteAllForEvent(eventId: String) {
    driver.execute(374261129, """DELETE FROM DbVenue WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
        }
    notifyQueries(374261129, { database.venueQueries.getAllForEvent })
  }

  private inner class GetAllForEvent<out T : Any>(
    public val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    /**
     * The eventId is bound on each execute, so a re-run after notification reads the table's
     * current rows.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1857203706, """SELECT * FROM DbVenue WHERE eventId = ?1""",
        1) {
      bindString(1, eventId)
    }

    public override fun toString(): String = "venue.sq:getAllForEvent"
  }
}
