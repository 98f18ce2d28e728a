/*
 * Reads and writes rows of the DbSubtype table, whose columns are eventId, typeId and name. Each
 * of the three selects has a generic form that passes the raw column values to a caller's mapper,
 * and a plain form that builds DbSubtype.Impl from them. Each query object is registered in its
 * own listener list. Both writes call notifyQueries with all three lists, so queries that are
 * being observed run again. A null argument changes the SQL comparison to IS.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbSubtype
import com.ixroro.persistence.SubtypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SubtypeQueriesImpl(private val database: DatabaseImpl, private val driver: SqlDriver) :
        TransacterImpl(driver), SubtypeQueries {
  /**
   * Each Query built by the matching inner class below is given one of these lists. notifyQueries
   * walks these lists after a write.
   */
  internal val getForTypeForEvent: MutableList<Query<*>> = copyOnWriteList()
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()
  internal val getAllForType: MutableList<Query<*>> = copyOnWriteList()
  /**
   * Columns are read by position (0 = eventId, 1 = typeId, 2 = name), so this depends on SELECT *
   * returning the table's columns in that order.
   */
  override fun <T : Any> getForTypeForEvent(eventId: String?, typeId: String?, mapper:
      (eventId: String?, typeId: String?, name: String?) -> T): Query<T> = GetForTypeForEvent(eventId,
      typeId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getForTypeForEvent(eventId: String?, typeId: String?): Query<DbSubtype> =
      getForTypeForEvent(eventId, typeId) { eventId_, typeId_, name ->
    DbSubtype.Impl(
      eventId_,
      typeId_,
      name
    )
  }

  override fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    eventId: String?,
    typeId: String?,
    name: String?,
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getAllForEvent(eventId: String?): Query<DbSubtype> = getAllForEvent(eventId) {
      eventId_, typeId, name -> DbSubtype.Impl(
    eventId_,
    typeId,
    name
  ) }

  override fun <T : Any> getAllForType(typeId: String?, mapper: (
    eventId: String?,
    typeId: String?,
    name: String?,
  ) -> T): Query<T> = GetAllForType(typeId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getAllForType(typeId: String?): Query<DbSubtype> = getAllForType(typeId) { eventId,
      typeId_, name -> DbSubtype.Impl(
    eventId,
    typeId_,
    name
  ) }

  /**
   * Values are bound in the same order as the column list. The same numeric id is passed both to
   * execute and to notifyQueries.
   */
  override fun insertOrReplace(DbSubtype: DbSubtype) {
    driver.execute(-1973383025, """
    |INSERT OR REPLACE INTO DbSubtype(
    |  eventId,
    |  typeId,
    |  name
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, DbSubtype.eventId)
      bindString(2, DbSubtype.typeId)
      bindString(3, DbSubtype.name)
    }
    // All three lists are notified, because an inserted or replaced row can change the result of
    // any of the selects.
    notifyQueries(-1973383025, {database.subtypeQueries.getForTypeForEvent +
        database.subtypeQueries.getAllForEvent + database.subtypeQueries.getAllForType})
  }

  /**
   * The SQL text changes with whether eventId is null, so the statement is run with a null
   * identifier rather than a fixed one.
   */
  override fun deleteAllForEvent(eventId: String?) {
    // A null id has to be matched with IS, since "= NULL" never matches
    driver.execute(null, """DELETE FROM DbSubtype WHERE eventId ${if (eventId == null) "IS" else
        "="} ?1""", 1) {
      bindString(1, eventId)
    }
    notifyQueries(1475566494, {database.subtypeQueries.getForTypeForEvent +
        database.subtypeQueries.getAllForEvent + database.subtypeQueries.getAllForType})
  }

  /**
   * This is an inner class so that it can use the outer driver and the getForTypeForEvent listener
   * list.
   */
  private inner class GetForTypeForEvent<out T : Any>(
    @JvmField val eventId: String?,
    @JvmField val typeId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForTypeForEvent, mapper) {
    /**
     * For eventId = null and typeId = "t", the query becomes "eventId IS ?1 AND typeId = ?2". The
     * typeId test is written with its condition reversed, but it picks the operator the same way
     * as the eventId test.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbSubtype WHERE eventId ${if (eventId == null) "IS" else "="} ?1 AND typeId ${if (typeId != null) "=" else "IS"} ?2""", 2) {
      bindString(1, eventId)
      bindString(2, typeId)
    }

    override fun toString(): String = "subtype.sq:getForTypeForEvent"
  }

  private inner class GetAllForEvent<out T : Any>(
    @JvmField val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbSubtype WHERE eventId ${if (eventId == null) "IS" else "="} ?1""", 1) {
      bindString(1, eventId)
    }

    override fun toString(): String = "subtype.sq:getAllForEvent"
  }

  private inner class GetAllForType<out T : Any>(
    @JvmField val typeId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForType, mapper) {
    /**
     * This matches on typeId alone, so it returns the rows for that type across every event.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbSubtype WHERE typeId ${if (typeId == null) "IS" else "="} ?1""", 1) {
      bindString(1, typeId)
    }

    override fun toString(): String = "subtype.sq:getAllForType"
  }
}
