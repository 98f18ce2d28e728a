/*
 * Same scheme for DbFilter rows, several per event, but eventId is nullable. Each statement picks
 * IS or = when it runs, so null event ids match.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbFilter
import com.ixroro.persistence.FilterQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FilterQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FilterQueries {
  /**
   * Holds the GetAllForEvent listeners that the insert and delete notify.
   */
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    id: String,
    eventId: String?,
    name: String?
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public override fun getAllForEvent(eventId: String?): Query<DbFilter> = getAllForEvent(eventId) {
      id, eventId_, name -> DbFilter.Impl(id, eventId_, name) }

  public override fun insertOrReplace(filter: DbFilter) {
    // A row conflicting on a key is replaced. Filters are bound as id, eventId, name.
    driver.execute(1462138291, """
    |INSERT OR REPLACE INTO DbFilter(
    |  id,
    |  eventId,
    |  name
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, filter.id)
      bindString(2, filter.eventId)
      bindString(3, filter.name)
    }
    notifyQueries(1462138291) { database.filterQueries.getAllForEvent }
  }

  public override fun deleteAllForEvent(eventId: String?) {
    // A null eventId needs "IS", since "= NULL" never matches in SQL
    driver.execute(null, """DELETE FROM DbFilter WHERE eventId ${if (eventId == null) "IS" else
        "="} ?1""", 1) {
      // With eventId null this binds NULL, giving "eventId IS NULL", which deletes the rows that
      // have no event.
      bindString(1, eventId)
    }
    // Notifies all getAllForEvent listeners after the delete, including those for other event ids.
    notifyQueries(181700546) { database.filterQueries.getAllForEvent }
  }

  private inner class GetAllForEvent<out T : Any>(
    public val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    /**
     * The IS/= choice is made again on every execution, from the eventId captured at construction.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT * FROM DbFilter WHERE eventId ${if (eventId == null)
        "IS" else "="} ?1""", 1) {
      bindString(1, eventId)
    }

    public override fun toString(): String = "filter.sq:getAllForEvent"
  }
}
