/*
 * Reads, inserts and deletes DbSessionType rows keyed by session id through the SqlDriver, with
 * each read wrapped in a Query object. Read queries register in one of two listener lists. Insert
 * and delete then call notifyQueries on both lists, so any live query of either kind is told to
 * re-run after a write. Mapped reads receive the three columns in order and build results through
 * a caller-supplied mapper or DbSessionType::Impl.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbSessionType
import com.ixroro.persistence.SessionTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SessionTypeQueriesImpl(private val database: DatabaseImpl, private val driver:
    SqlDriver) : TransacterImpl(driver), SessionTypeQueries {
  /**
   * Listener list for GetAllForSession queries; copyOnWriteList lets a query register while a
   * notification is iterating over the list.
   */
  internal val getAllForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForSessions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads columns by position 0, 1 and 2, so it depends on SELECT * returning
   * sessionId, type and value in that order.
   */
  public override fun <T : Any> getAllForSession(sessionId: String?, mapper: (sessionId: String?,
      type: String?, value: String?) -> T): Query<T> = GetAllForSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public override fun getAllForSession(sessionId: String?): Query<DbSessionType> =
      getAllForSession(sessionId, DbSessionType::Impl)

  public override fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper:
      (sessionId: String?, type: String?, value: String?) -> T): Query<T> =
      GetAllForSessions(sessionIds) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public override fun getAllForSessions(sessionIds: Collection<String>): Query<DbSessionType> =
      getAllForSessions(sessionIds, DbSessionType::Impl)

  /**
   * With INSERT OR IGNORE, a row that violates a constraint is skipped without an error, yet the
   * listeners are still notified.
   */
  public override fun insert(DbSessionType: DbSessionType): Unit {
    driver.execute(-787272104, """
    |INSERT OR IGNORE INTO DbSessionType(
    |  sessionId,
    |  type,
    |  value
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, DbSessionType.sessionId)
      bindString(2, DbSessionType.type)
      bindString(3, DbSessionType.value)
    }
    notifyQueries(-787272104, { database.sessionTypeQueries.getAllForSession +
        database.sessionTypeQueries.getAllForSessions })
  }

  public override fun deleteAllForSessions(sessionIds: Collection<String>): Unit {
    // createArguments(count, 1) builds a numbered placeholder list starting at ?1; for three ids
    // this is (?1, ?2, ?3), which matches bindString(index + 1).
    val sessionIds_ = createArguments(sessionIds.size, 1)
    driver.execute(null, "DELETE FROM DbSessionType WHERE sessionId IN $sessionIds_",
        sessionIds.size) {
      sessionIds.forEachIndexed { index, sessionIds ->
        bindString(index + 1, sessionIds)
      }
    }
    notifyQueries(-629593073, { database.sessionTypeQueries.getAllForSession +
        database.sessionTypeQueries.getAllForSessions })
  }

  private inner class GetAllForSession<out T : Any>(public val sessionId: String?,
      mapper: (SqlCursor) -> T) : Query<T>(getAllForSession, mapper) {
    /**
     * A null sessionId switches the operator to IS, because "= NULL" never matches in SQL.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        "SELECT * FROM DbSessionType WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ?1",
        1) {
      bindString(1, sessionId)
    }

    override fun toString(): String = "sessionType.sq:getAllForSession"
  }

  private inner class GetAllForSessions<out T : Any>(public val sessionIds: Collection<String>,
      mapper: (SqlCursor) -> T) : Query<T>(getAllForSessions, mapper) {
    /**
     * Placeholders are rebuilt on each execute, so their count always matches the collection's
     * current size.
     */
    override fun execute(): SqlCursor {
      val sessionIds_ = createArguments(sessionIds.size, 1)
      return driver.executeQuery(null, "SELECT * FROM DbSessionType WHERE sessionId IN $sessionIds_",
          sessionIds.size) {
        sessionIds.forEachIndexed { index, sessionIds_ ->
          bindString(index + 1, sessionIds_)
        }
      }
    }

    override fun toString(): String = "sessionType.sq:getAllForSessions"
  }
}
