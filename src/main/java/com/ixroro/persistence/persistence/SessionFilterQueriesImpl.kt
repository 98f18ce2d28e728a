/*
 * Runs SQL against the DbSessionFilter table through a SqlDriver. The two read methods return live
 * Query objects, and each one registers in its own copy-on-write listener list. insert and
 * deleteAllForSessions write rows and then pass both lists to notifyQueries, so observers of
 * either read re-run after any write. Mappers turn cursor columns 0–2 (sessionId, type, value)
 * into the caller's type or DbSessionFilter.Impl.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbSessionFilter
import com.ixroro.persistence.SessionFilterQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SessionFilterQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SessionFilterQueries {
  /**
   * Listener list handed to every GetAllForSession query; writes notify it together with
   * getAllForSessions.
   */
  internal val getAllForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForSessions: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getAllForSession(sessionId: String?, mapper: (
    sessionId: String?,
    type: String?,
    `value`: String?
  ) -> T): Query<T> = GetAllForSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getAllForSession(sessionId: String?): Query<DbSessionFilter> = getAllForSession(sessionId) { sessionId_, type, value_ ->
    DbSessionFilter.Impl(
      sessionId_,
      type,
      value_
    )
  }

  override fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (
    sessionId: String?,
    type: String?,
    `value`: String?
  ) -> T): Query<T> = GetAllForSessions(sessionIds) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getAllForSessions(sessionIds: Collection<String>): Query<DbSessionFilter> = getAllForSessions(sessionIds) { sessionId_, type, value_ ->
    DbSessionFilter.Impl(
      sessionId_,
      type,
      value_
    )
  }

  override fun insert(filter: DbSessionFilter) {
    // The fixed numeric identifier lets the driver reuse the prepared statement. INSERT OR IGNORE
    // skips a row that conflicts with a table constraint instead of raising an error.
    driver.execute(-310090922, """
        |INSERT OR IGNORE INTO DbSessionFilter(
        |  sessionId,
        |  type,
        |  value
        |)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, filter.sessionId)
          bindString(2, filter.type)
          bindString(3, filter.value)
        }
    // The lambda builds the combined list of both listener groups, so either kind of read query
    // re-runs after an insert.
    notifyQueries(-310090922, {database.sessionFilterQueries.getAllForSession + database.sessionFilterQueries.getAllForSessions})
  }

  override fun deleteAllForSessions(sessionIds: Collection<String>) {
    // Builds one placeholder per id, numbered from offset 1, so three ids are bound at indexes 1,
    // 2 and 3 below.
    val sessionIdIndexes = createArguments(count = sessionIds.size, offset = 1)
    // The identifier is null because the SQL text changes with the number of ids, so one cached
    // statement cannot serve every call.
    driver.execute(null, """DELETE FROM DbSessionFilter WHERE sessionId IN $sessionIdIndexes""", sessionIds.size) {
          sessionIds.forEachIndexed { index, sessionId_ ->
              bindString(index + 1, sessionId_)
            }
        }
    notifyQueries(-1770861427, {database.sessionFilterQueries.getAllForSession + database.sessionFilterQueries.getAllForSessions})
  }

  private inner class GetAllForSession<out T : Any>(
    public val sessionId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSession, mapper) {
    /**
     * A null sessionId switches the operator to IS, because "= NULL" never matches in SQL. ?1 is
     * bound to the id in both branches.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT * FROM DbSessionFilter WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ?1""", 1) {
          bindString(1, sessionId)
        }

    override fun toString(): String = "sessionFilter.sq:getAllForSession"
  }

  private inner class GetAllForSessions<out T : Any>(
    public val sessionIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSessions, mapper) {
    override fun execute(): SqlCursor {
      // Placeholders are rebuilt on each execute, so their count matches the collection's size at
      // run time.
      val sessionIdIndexes = createArguments(count = sessionIds.size, offset = 1)
      return driver.executeQuery(null, """SELECT * FROM DbSessionFilter WHERE sessionId IN $sessionIdIndexes""", sessionIds.size) {
            sessionIds.forEachIndexed { index, sessionId_ ->
                bindString(index + 1, sessionId_)
              }
          }
    }

    override fun toString(): String = "sessionFilter.sq:getAllForSessions"
  }
}
