/*
 * Stores conversion ad event ids in the DbConversionAdEvents table and looks them up by id.
 * Queries made by get register in the shared get list, and insert notifies that list so those
 * queries can re-run after a write.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.ConversionAdEventsQueries
import com.ixroro.persistence.DbConversionAdEvents
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ConversionAdEventsQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConversionAdEventsQueries {
  /**
   * Holds the live Get queries to notify after writes, kept in a copy-on-write list.
   */
  internal val get: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads the first column as a non-null string.
   */
  override fun get(eventId: String): Query<String> = Get(eventId) { cursor ->
    cursor.getString(0)!!
  }

  override fun insert(DbConversionAdEvents: DbConversionAdEvents) {
    // INSERT OR IGNORE skips a row that breaks a table constraint instead of throwing.
    driver.execute(676533016, """
    |INSERT OR IGNORE INTO DbConversionAdEvents(
    |  eventId
    |)
    |VALUES (?)
    """.trimMargin(), 1) {
      bindString(1, DbConversionAdEvents.eventId)
    }
    // Notification runs after every insert, even one that was ignored.
    notifyQueries(676533016) { database.conversionAdEventsQueries.get }
  }

  private inner class Get<out T : Any>(
    val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(get, mapper) {
    /**
     * The ?1 placeholder is bound at index 1 to this query's eventId.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1137521495,
        """SELECT * FROM DbConversionAdEvents WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }

    override fun toString(): String = "conversionAdEvents.sq:get"
  }
}
