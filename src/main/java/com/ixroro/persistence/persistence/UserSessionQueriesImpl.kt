/*
 * Reads and writes rows of the DbUserSession table through a SqlDriver. The two select methods
 * return Query objects; each runs a SELECT filtered by user plus event, or by user plus session,
 * and maps each row's four string columns to a type the caller picks, by default
 * DbUserSession.Impl. Each such Query listens through one of two lists held as fields. Every
 * insert or delete calls notifyQueries with both lists, so live queries re-run after a write. The
 * delete and select statements are built per call, choosing IS or = for each argument depending on
 * whether it is null.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbUserSession
import com.ixroro.persistence.UserSessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class UserSessionQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserSessionQueries {
  /**
   * Listener list for queries built by GetAllForUserForEvent. Because it is copy-on-write, a
   * notification loop is not disturbed when listeners are added or removed during it.
   */
  internal val getAllForUserForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForUserForSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor indices 0 to 3 are read as userId, eventId, sessionId, status. This relies on SELECT *
   * returning columns in that order, the same order insertOrReplace lists them.
   */
  override fun <T : Any> getAllForUserForEvent(
    userId: String?,
    eventId: String?,
    mapper: (
      userId: String?,
      eventId: String?,
      sessionId: String?,
      status: String?
    ) -> T
  ): Query<T> = GetAllForUserForEvent(userId, eventId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  /**
   * Overload that maps each row straight to DbUserSession.Impl, with the columns in the same
   * order.
   */
  public override fun getAllForUserForEvent(userId: String?, eventId: String?):
      Query<DbUserSession> = getAllForUserForEvent(userId, eventId) { userId_, eventId_, sessionId,
      status ->
    DbUserSession.Impl(
      userId_,
      eventId_,
      sessionId,
      status
    )
  }

  override fun <T : Any> getAllForUserForSession(
    userId: String?,
    sessionId: String?,
    mapper: (
      userId: String?,
      eventId: String?,
      sessionId: String?,
      status: String?
    ) -> T
  ): Query<T> = GetAllForUserForSession(userId, sessionId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public override fun getAllForUserForSession(userId: String?, sessionId: String?):
      Query<DbUserSession> = getAllForUserForSession(userId, sessionId) { userId_, eventId,
      sessionId_, status ->
    DbUserSession.Impl(
      userId_,
      eventId,
      sessionId_,
      status
    )
  }

  /**
   * With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row instead
   * of making the statement fail.
   */
  override fun insertOrReplace(DbUserSession: DbUserSession) {
    driver.execute(-1410959714,
        """INSERT OR REPLACE INTO DbUserSession(
 | userId,
 | eventId,
 | sessionId,
 | status
 |)
 |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
          // Bind indices are 1-based and follow the column order in the VALUES clause.
          bindString(1, DbUserSession.userId)
          bindString(2, DbUserSession.eventId)
          bindString(3, DbUserSession.sessionId)
          bindString(4, DbUserSession.status)
        }
    // Both lists are notified because a written row can match either kind of select.
    notifyQueries(-1410959714, { database.userSessionQueries.getAllForUserForEvent +
        database.userSessionQueries.getAllForUserForSession })
  }

  override fun deleteAllForUser(userId: String?) {
    // A null argument needs "IS" so that it matches NULL columns.
    driver.execute(null, """DELETE FROM DbUserSession WHERE userId ${ if (userId == null) "IS" else
        "=" } ?1""", 1) {
          bindString(1, userId)
        }
    notifyQueries(-1220694504, { database.userSessionQueries.getAllForUserForEvent +
        database.userSessionQueries.getAllForUserForSession })
  }

  override fun deleteAllForEvent(eventId: String?) {
    driver.execute(null, """DELETE FROM DbUserSession WHERE eventId ${ if (eventId == null) "IS" else
        "=" } ?1""", 1) {
          bindString(1, eventId)
        }
    notifyQueries(798489069, { database.userSessionQueries.getAllForUserForEvent +
        database.userSessionQueries.getAllForUserForSession })
  }

  /**
   * The parameters come eventId first. For example, (null, "u1") gives "WHERE eventId IS ?1 AND
   * userId = ?2" and binds null and then "u1".
   */
  override fun deleteAllForUserForEvent(eventId: String?, userId: String?) {
    driver.execute(null, """DELETE FROM DbUserSession WHERE eventId ${ if (eventId == null) "IS" else
        "=" } ?1 AND userId ${ if (userId == null) "IS" else "=" } ?2""", 2) {
          bindString(1, eventId)
          bindString(2, userId)
        }
    notifyQueries(-1307834999, { database.userSessionQueries.getAllForUserForEvent +
        database.userSessionQueries.getAllForUserForSession })
  }

  /**
   * Unlike deleteAllForUserForEvent, userId comes first here and is bound to ?1.
   */
  override fun deleteForSessionForUser(userId: String?, sessionId: String?) {
    driver.execute(null, """DELETE FROM DbUserSession WHERE userId ${ if (userId == null) "IS" else
        "=" } ?1 AND sessionId ${ if (sessionId == null) "IS" else "=" } ?2""", 2) {
          bindString(1, userId)
          bindString(2, sessionId)
        }
    notifyQueries(-1281099902, { database.userSessionQueries.getAllForUserForEvent +
        database.userSessionQueries.getAllForUserForSession })
  }

  /**
   * An inner class, so execute can use the outer driver. Passing the getAllForUserForEvent list to
   * Query's constructor is what ties it to notifications from the write methods.
   */
  private inner class GetAllForUserForEvent<out T : Any>(
    val userId: String?,
    val eventId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForUserForEvent, mapper) {
    /**
     * Runs again on each call with the captured arguments, so a notified query reads the current
     * rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbUserSession WHERE userId ${ if (userId == null) "IS" else "=" } ?1 AND eventId ${
          if (eventId == null) "IS" else "="
        } ?2""", 2) {
      bindString(1, userId)
      bindString(2, eventId)
    }

    override fun toString(): String = "userSession.sq:getAllForUserForEvent"
  }

  /**
   * Mirrors GetAllForUserForEvent, but filters on sessionId and listens on
   * getAllForUserForSession.
   */
  private inner class GetAllForUserForSession<out T : Any>(
    val userId: String?,
    val sessionId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForUserForSession, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbUserSession WHERE userId ${ if (userId == null) "IS" else "=" } ?1 AND sessionId ${
          if (sessionId == null) "IS" else "="
        } ?2""", 2) {
      bindString(1, userId)
      bindString(2, sessionId)
    }

    override fun toString(): String = "userSession.sq:getAllForUserForSession"
  }
}
