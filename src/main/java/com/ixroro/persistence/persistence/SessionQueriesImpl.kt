/*
 * Reads and writes sessions in DbSession through one SqlDriver. Every read builds a Select from a
 * FROM-and-WHERE fragment, an argument list and an optional column list. The full-row reads share
 * one positional mapper, while getAllIdsForEvent selects only id. insert and deleteAllForEvent
 * each run one statement and then notify all four read lists, so observers of any read reload.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbSession
import com.ixroro.persistence.SessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SessionQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SessionQueries {
  /**
   * Each observed query joins the list for the read that created it, and allQueries combines all
   * four when notifying.
   */
  internal val getAllIdsForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getSessions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads by position. Index 0 may be null, and index 1 throws if NULL. Indices 2 and 7 are
   * narrowed to Int and 9 and 10 stay Long. Index 19 becomes null, true for 1, or false for any
   * other number.
   */
  private fun <T : Any> map(cursor: SqlCursor, mapper: (String?, String, Int?, String?, String?, String?, String?, Int?,
      String?, Long?, Long?, String?, String?, String?, String?, String?, String?, String?, String?, Boolean?) -> T): T =
      mapper(
    cursor.getString(0),
    cursor.getString(1)!!,
    cursor.getLong(2)?.toInt(),
    cursor.getString(3),
    cursor.getString(4),
    cursor.getString(5),
    cursor.getString(6),
    cursor.getLong(7)?.toInt(),
    cursor.getString(8),
    cursor.getLong(9),
    cursor.getLong(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getString(16),
    cursor.getString(17),
    cursor.getString(18),
    cursor.getLong(19)?.let { it == 1L }
  )

  /**
   * Returns every session whose eventId matches, bound to ?1.
   */
  override fun <T : Any> getAllForEvent(eventId: String, mapper: (String?, String, Int?, String?, String?, String?,
      String?, Int?, String?, Long?, Long?, String?, String?, String?, String?, String?, String?, String?, String?,
      Boolean?) -> T): Query<T> = Select(getAllForEvent, 62006816, "DbSession WHERE eventId = ?1", listOf(eventId)) {
    map(it, mapper)
  }

  override fun <T : Any> getSession(id: String, mapper: (String?, String, Int?, String?, String?, String?, String?, Int?,
      String?, Long?, Long?, String?, String?, String?, String?, String?, String?, String?, String?, Boolean?) -> T):
      Query<T> = Select(getSession, -857495644, "DbSession WHERE id = ?1", listOf(id)) { map(it, mapper) }

  /**
   * Three ids give ?1 to ?3 in parentheses, bound in iteration order. The identifier is null
   * because the text varies with the count.
   */
  override fun <T : Any> getSessions(ids: Collection<String>, mapper: (String?, String, Int?, String?, String?, String?,
      String?, Int?, String?, Long?, Long?, String?, String?, String?, String?, String?, String?, String?, String?,
      Boolean?) -> T): Query<T> = Select(getSessions, null, "DbSession WHERE id IN ${createArguments(ids.size, 1)}",
      ids.toList()) { map(it, mapper) }

  /**
   * Passing "id" as the column list makes index 0 the id, which throws if NULL.
   */
  override fun getAllIdsForEvent(eventId: String): Query<String> = Select(getAllIdsForEvent, -172847878,
      "DbSession WHERE eventId = ?1", listOf(eventId), "id") { it.getString(0)!! }

  override fun insert(dbSession: DbSession) {
    // id is UNIQUE across events, so a session already stored under another event is replaced.
    driver.execute(1124462077, """
    |INSERT OR REPLACE INTO DbSession(eventId, id, sortType, name, venue, address, description, availableSeats,
    |  rsvpUrl, startTime, endTime, sortDate, mediaUrl, videoStreamUrl, latitude, longitude, shortLink, seatStatus,
    |  seatsTitle, isPinned)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 20) {
      bindString(1, dbSession.eventId)
      bindString(2, dbSession.id)
      bindLong(3, dbSession.sortType?.toLong())
      bindString(4, dbSession.name)
      bindString(5, dbSession.venue)
      bindString(6, dbSession.address)
      bindString(7, dbSession.description)
      bindLong(8, dbSession.availableSeats?.toLong())
      bindString(9, dbSession.rsvpUrl)
      bindLong(10, dbSession.startTime)
      bindLong(11, dbSession.endTime)
      bindString(12, dbSession.sortDate)
      bindString(13, dbSession.mediaUrl)
      bindString(14, dbSession.videoStreamUrl)
      bindString(15, dbSession.latitude)
      bindString(16, dbSession.longitude)
      bindString(17, dbSession.shortLink)
      bindString(18, dbSession.seatStatus)
      bindString(19, dbSession.seatsTitle)
      // true binds 1 and false binds 0, the values map turns back into Booleans; null stays NULL.
      bindLong(20, dbSession.isPinned?.let { if (it) 1L else 0L })
    }
    notifyQueries(1124462077) { allQueries() }
  }

  override fun deleteAllForEvent(eventId: String) {
    // Removes every session of the event. An unknown eventId deletes nothing but still notifies.
    driver.execute(596480931, """DELETE FROM DbSession WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }
    notifyQueries(596480931) { allQueries() }
  }

  /**
   * Joined fresh on each notification, so it covers the queries registered at that time.
   */
  private fun allQueries(): List<Query<*>> = database.sessionQueries.getAllIdsForEvent +
      database.sessionQueries.getAllForEvent + database.sessionQueries.getSession + database.sessionQueries.getSessions

  /**
   * columns defaults to every column. from carries the table name and WHERE clause, and args bind
   * to ?1, ?2 and so on in order.
   */
  private inner class Select<out T : Any>(
    queries: MutableList<Query<*>>,
    private val identifier: Int?,
    private val from: String,
    private val args: List<String>,
    private val columns: String = "*",
    mapper: (SqlCursor) -> T
  ) : Query<T>(queries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(identifier, "SELECT $columns FROM $from", args.size) {
      args.forEachIndexed { index, arg -> bindString(index + 1, arg) }
    }

    /**
     * For getSession this gives session.sq:DbSession WHERE id = ?1.
     */
    override fun toString(): String = "session.sq:$from"
  }
}
