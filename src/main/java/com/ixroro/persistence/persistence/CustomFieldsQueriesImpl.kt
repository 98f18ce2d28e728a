/*
 * Runs the reads and writes on the DbCustomField table through the SQL driver: lookups by event
 * id, by one session id or by a collection of session ids, plus an insert and a delete by session
 * ids. Each read wraps the caller's mapper in an inner Query class that registers in one of the
 * three listener lists. Insert and delete run their SQL and then call notifyQueries with all three
 * lists, so live queries built here re-run after every write.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.CustomFieldsQueries
import com.ixroro.persistence.DbCustomField
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CustomFieldsQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CustomFieldsQueries {
  /**
   * Listener list shared by every GetAllForEvent query; writes in this class reach those queries
   * through it when they call notifyQueries.
   */
  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllforSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper receives columns 0 to 3 by position from SELECT *, so it relies on the table's
   * column order being eventId, sessionId, name, value.
   */
  override fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    eventId: String?,
    sessionId: String?,
    name: String?,
    value: String?
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  /**
   * Convenience overload that maps each row straight into a DbCustomField.Impl.
   */
  override fun getAllForEvent(eventId: String?): Query<DbCustomField> = getAllForEvent(
      eventId
  ) { eventId_, sessionId, name, value ->
    DbCustomField.Impl(
      eventId_,
      sessionId,
      name,
      value
    )
  }

  override fun <T : Any> getAllforSession(sessionId: String?, mapper: (
    eventId: String?,
    sessionId: String?,
    name: String?,
    value: String?
  ) -> T): Query<T> = GetAllforSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  override fun getAllforSession(sessionId: String?): Query<DbCustomField> = getAllforSession(
      sessionId
  ) { eventId, sessionId_, name, value ->
    DbCustomField.Impl(
      eventId,
      sessionId_,
      name,
      value
    )
  }

  internal val getAllForSessions: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (
    eventId: String?,
    sessionId: String?,
    name: String?,
    value: String?
  ) -> T): Query<T> = GetAllForSessions(sessionIds) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  override fun getAllForSessions(sessionIds: Collection<String>): Query<DbCustomField> = getAllForSessions(
      sessionIds
  ) { eventId, sessionId, name, value ->
    DbCustomField.Impl(
      eventId,
      sessionId,
      name,
      value
    )
  }

  override fun insert(DbCustomField: DbCustomField): Unit {
    // With OR IGNORE, a row that breaks a constraint is silently dropped and no error is raised,
    // yet listeners are still notified below.
    driver.execute(941660048, """
    |INSERT OR IGNORE INTO DbCustomField(
    |  eventId,
    |  sessionId,
    |  name,
    |  value
    |)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, DbCustomField.eventId)
      bindString(2, DbCustomField.sessionId)
      bindString(3, DbCustomField.name)
      bindString(4, DbCustomField.value)
    }
    notifyQueries(941660048) {
      database.customFieldsQueries.getAllForEvent +
      database.customFieldsQueries.getAllforSession + database.customFieldsQueries.getAllForSessions
    }
  }

  override fun deleteAllForSessions(sessionIds: Collection<String>): Unit {
    // Builds one numbered placeholder per id starting at 1; for three ids the loop below binds
    // them at indexes 1, 2 and 3.
    val sessionIdsIndexes = createArguments(count = sessionIds.size, offset = 1)
    // The identifier is null because the SQL text changes with the number of ids, so a single
    // statement key cannot stand for every form.
    driver.execute(null, """DELETE FROM DbCustomField WHERE sessionId IN $sessionIdsIndexes""",
        sessionIds.size) {
      sessionIds.forEachIndexed { index, sessionIds_ ->
          bindString(index + 1, sessionIds_)
      }
    }
    // Rows removed here may appear in results of any of the three lookups, so all three listener
    // lists are notified.
    notifyQueries(224006983) {
      database.customFieldsQueries.getAllForEvent +
      database.customFieldsQueries.getAllforSession + database.customFieldsQueries.getAllForSessions
    }
  }

  private inner class GetAllForEvent<out T : Any>(
    val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    /**
     * In SQL, "eventId = NULL" never matches any row, so a null id switches to "IS ?1", which
     * matches rows whose eventId is null.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM DbCustomField WHERE eventId ${ if (eventId == null) "IS" else "=" } ?1
    """.trimMargin(), 1) {
      bindString(1, eventId)
    }

    override fun toString(): String = "customFields.sq:getAllForEvent"
  }

  private inner class GetAllforSession<out T : Any>(
    val sessionId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllforSession, mapper) {
    /**
     * Same null handling as the event lookup: a null sessionId uses IS so that rows with a null
     * sessionId are returned.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM DbCustomField WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ?1
    """.trimMargin(), 1) {
      bindString(1, sessionId)
    }

    override fun toString(): String = "customFields.sq:getAllforSession"
  }

  private inner class GetAllForSessions<out T : Any>(
    val sessionIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSessions, mapper) {
    /**
     * Placeholders are rebuilt on each execute, because their count follows the current size of
     * sessionIds.
     */
    override fun execute(): SqlCursor {
      val sessionIdsIndexes = createArguments(count = sessionIds.size, offset = 1)
      return driver.executeQuery(null, """SELECT * FROM DbCustomField WHERE sessionId IN $sessionIdsIndexes""",
          sessionIds.size) {
        sessionIds.forEachIndexed { index, sessionIds_ ->
            bindString(index + 1, sessionIds_)
        }
      }
    }

    /**
     * Label used when this query is printed or logged.
     */
    override fun toString(): String = "customFields.sq:getAllForSessions"
  }
}
