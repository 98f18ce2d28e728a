/*
 * Stores and reads filter options per event in DbFilterOption, where eventId may be null.
 * GetAllForEvent runs its SELECT lazily and maps rows through a caller mapper, and an overload
 * builds DbFilterOption.Impl. Queries register in the getAllForEvent list, which insertOrReplace
 * and deleteAllForEvent notify after writing. Both the read and the delete choose IS or = from
 * eventId, so a null eventId matches exactly the rows whose eventId is null.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbFilterOption
import com.ixroro.persistence.FilterOptionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FilterOptionQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FilterOptionQueries {
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Only column 0 (id) is asserted non-null; eventId, filterId and name pass through as nullable.
   */
  public override fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    id: String,
    eventId: String?,
    filterId: String?,
    name: String?
  ) -> T): Query<T> = GetAllForEvent<T>(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public override fun getAllForEvent(eventId: String?): Query<DbFilterOption> =
      getAllForEvent(eventId) { id, eventId_, filterId, name ->
    DbFilterOption.Impl(
      id,
      eventId_,
      filterId,
      name
    )
  }

  public override fun insertOrReplace(option: DbFilterOption) {
    // Upsert: a row conflicting on a uniqueness constraint is replaced, and values bind 1–4 in
    // column order.
    driver.execute(-2084094914, """
    |INSERT OR REPLACE INTO DbFilterOption(
    |  id,
    |  eventId,
    |  filterId,
    |  name
    |)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, option.id)
      bindString(2, option.eventId)
      bindString(3, option.filterId)
      bindString(4, option.name)
    }
    notifyQueries(-2084094914) {
      database.filterOptionQueries.getAllForEvent
    }
  }

  public override fun deleteAllForEvent(eventId: String?) {
    // In SQL "eventId = NULL" never matches, so a null eventId switches the operator to IS.
    driver.execute(null, """DELETE FROM DbFilterOption WHERE eventId ${ if (eventId == null) "IS" else "=" } ?1""",
        1) {
      bindString(1, eventId)
    }
    // Refreshes every registered getAllForEvent query once the rows are gone.
    notifyQueries(-1839343731) {
      database.filterOptionQueries.getAllForEvent
    }
  }

  private inner class GetAllForEvent<out T : Any>(
    @JvmField
    public val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    /**
     * Uses the same IS/= switch as deleteAllForEvent, so getAllForEvent(null) lists exactly the
     * rows deleteAllForEvent(null) removes.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT * FROM DbFilterOption WHERE eventId ${ if (eventId == null) "IS" else "=" } ?1""",
        1) {
      bindString(1, eventId)
    }

    public override fun toString(): String = "filterOption.sq:getAllForEvent"
  }
}
