/*
 * Runs the SQL for the DbType table through a SqlDriver: it reads the rows of one eventId, inserts
 * or replaces a row, and deletes every row of an eventId. Reads return Query objects that register
 * in the getAllForEvent list. Both writes then call notifyQueries with that list, so those queries
 * run again.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbType
import com.ixroro.persistence.TypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TypeQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TypeQueries {
  /**
   * Holds the live GetAllForEvent queries that the writes below notify.
   */
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor columns 0 to 4 follow the table order returned by SELECT *. The id is forced non-null,
   * and sortOrder is read as a Long and narrowed to Int.
   */
  override fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    id: String,
    eventId: String?,
    name: String?,
    sortOrder: Int?,
    color: String?
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3)?.toInt(),
      cursor.getString(4)
    )
  }

  override fun getAllForEvent(eventId: String?): Query<DbType> = getAllForEvent(eventId, DbType::Impl)

  override fun insertOrReplace(DbType: DbType) {
    driver.execute(320361201,
        """
    |INSERT OR REPLACE INTO DbType(
    |  id,
    |  eventId,
    |  name,
    |  sortOrder,
    |  color
    |)
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
          bindString(1, DbType.id)
          bindString(2, DbType.eventId)
          bindString(3, DbType.name)
          bindLong(4, DbType.sortOrder?.toLong())
          bindString(5, DbType.color)
        }
    notifyQueries(320361201) { database.typeQueries.getAllForEvent }
  }

  override fun deleteAllForEvent(eventId: String?) {
    // A null eventId switches the operator to IS, because "= NULL" matches no row in SQL.
    driver.execute(null, """DELETE FROM DbType WHERE eventId ${if (eventId == null) "IS" else "="} ?1""", 1) {
          bindString(1, eventId)
        }
    notifyQueries(-1849422464) { database.typeQueries.getAllForEvent }
  }

  private inner class GetAllForEvent<out T : Any>(
    @JvmField val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbType WHERE eventId ${ if (eventId == null) "IS" else "=" } ?1""", 1) {
          bindString(1, eventId)
        }

    override fun toString(): String = "type.sq:getAllForEvent"
  }
}
