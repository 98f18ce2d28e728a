/*
 * Reads and writes filter-preference rows in the DbFilterPreferences table, looked up by event id,
 * through the SqlDriver. Each read builds a GetForEvent query that registers with the getForEvent
 * listener list. insertOrReplace and deleteForEvent run their statement and then notify the list
 * held by database.filterPreferencesQueries. That reaches this object's listeners only when that
 * property is this same instance.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbFilterPreferences
import com.ixroro.persistence.FilterPreferencesQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FilterPreferencesQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FilterPreferencesQueries {
  /**
   * Queries made by GetForEvent are held here, and every write notifies each of them so they
   * re-run.
   */
  internal val getForEvent: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> getForEvent(eventId: String, mapper: (
    eventId: String,
    date: String?,
    venue: String?,
    types: String?,
    custom: String?
  ) -> T): Query<T> = GetForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * Maps each row straight into DbFilterPreferences.Impl, keeping the column order.
   */
  public override fun getForEvent(eventId: String): Query<DbFilterPreferences> = getForEvent(eventId)
      { eventId_, date, venue, types, custom ->
    DbFilterPreferences.Impl(
      eventId_,
      date,
      venue,
      types,
      custom
    )
  }

  public override fun insertOrReplace(preferences: DbFilterPreferences) {
    // On a key conflict, OR REPLACE overwrites the existing row instead of failing. The five
    // placeholders are bound in column order.
    driver.execute(-1741136599, """
    |INSERT OR REPLACE INTO DbFilterPreferences(
    |  eventId,
    |  date,
    |  venue,
    |  types,
    |  custom
    |)
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindString(1, preferences.eventId)
      bindString(2, preferences.date)
      bindString(3, preferences.venue)
      bindString(4, preferences.types)
      bindString(5, preferences.custom)
    }
    // Every getForEvent listener is notified, whatever event id it was built for.
    notifyQueries(-1741136599) { database.filterPreferencesQueries.getForEvent }
  }

  public override fun deleteForEvent(eventId: String) {
    driver.execute(581512043, """DELETE FROM DbFilterPreferences WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }
    // The notification runs even when no row matched the delete.
    notifyQueries(581512043) { database.filterPreferencesQueries.getForEvent }
  }

  private inner class GetForEvent<out T : Any>(
    public val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForEvent, mapper) {
    /**
     * Runs each time the query is executed or re-run, binding the eventId fixed when the query was
     * created.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(2096189912,
        """SELECT * FROM DbFilterPreferences WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }

    public override fun toString(): String = "filterPreferences.sq:getForEvent"
  }
}
