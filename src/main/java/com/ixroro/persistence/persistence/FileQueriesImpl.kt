/*
 * Runs the DbFile table's reads and writes through a SqlDriver. Each read method wraps its SQL in
 * a lazy Query whose execute() runs the statement and turns each cursor row into (sessionId, name,
 * path) through a mapper, which defaults to DbFile.Impl. Each query kind keeps its listeners in
 * its own list. insert and deleteAllForSessions write through the driver and then notify all four
 * lists, so observed queries re-run.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbFile
import com.ixroro.persistence.FileQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class FileQueriesImpl(private val database: DatabaseImpl, private val driver: SqlDriver) : TransacterImpl(driver),
    FileQueries {
  /**
   * Listeners of each query kind live here; notifyQueries walks these lists after a write, and
   * copy-on-write lets them change while being walked.
   */
  internal val getByName: MutableList<Query<*>> = copyOnWriteList()

  internal val getByPath: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForSessions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns 0, 1 and 2 rely on SELECT * returning sessionId, name, path in that order; path is
   * forced non-null with !!, so a row with a null path throws when mapped.
   */
  override fun <T : Any> getByName(name: String?, mapper: (
    sessionId: String?,
    name: String?,
    path: String
  ) -> T): Query<T> = GetByName(name) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)!!
    )
  }

  override fun getByName(name: String?): Query<DbFile> = getByName(name) { sessionId, name_, path ->
    DbFile.Impl(
      sessionId,
      name_,
      path
    )
  }

  override fun <T : Any> getByPath(path: String, mapper: (
    sessionId: String?,
    name: String?,
    path: String
  ) -> T): Query<T> = GetByPath(path) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)!!
    )
  }

  override fun getByPath(path: String): Query<DbFile> = getByPath(path) { sessionId, name, path_ ->
    DbFile.Impl(
      sessionId,
      name,
      path_
    )
  }

  override fun <T : Any> getAllForSession(sessionId: String?, mapper: (
    sessionId: String?,
    name: String?,
    path: String
  ) -> T): Query<T> = GetAllForSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)!!
    )
  }

  override fun getAllForSession(sessionId: String?): Query<DbFile> = getAllForSession(sessionId) {
      sessionId_, name, path ->
    DbFile.Impl(
      sessionId_,
      name,
      path
    )
  }

  override fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (
    sessionId: String?,
    name: String?,
    path: String
  ) -> T): Query<T> = GetAllForSessions(sessionIds) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)!!
    )
  }

  override fun getAllForSessions(sessionIds: Collection<String>): Query<DbFile> = getAllForSessions(sessionIds) {
      sessionId, name, path ->
    DbFile.Impl(
      sessionId,
      name,
      path
    )
  }

  override fun insert(DbFile: DbFile) {
    // INSERT OR REPLACE replaces a conflicting row instead of failing; the fixed identifier lets
    // the driver reuse the prepared statement because the SQL text never changes.
    driver.execute(-1201604606, """
    |INSERT OR REPLACE INTO DbFile(
    |  sessionId,
    |  name,
    |  path
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, DbFile.sessionId)
      bindString(2, DbFile.name)
      bindString(3, DbFile.path)
    }
    // All four lists are notified because a new or replaced row can change the results of any
    // query kind.
    notifyQueries(-1201604606, {database.fileQueries.getByName + database.fileQueries.getByPath +
        database.fileQueries.getAllForSession + database.fileQueries.getAllForSessions})
  }

  override fun deleteAllForSessions(sessionIds: Collection<String>) {
    // Builds one numbered placeholder per id, for example three ids give "(?1,?2,?3)", and the ids
    // are then bound in iteration order to match.
    val sessionIdsIndexes = createArguments(count = sessionIds.size, offset = 1)
    // The identifier is null because the SQL text depends on the collection size, so there is no
    // single statement to cache.
    driver.execute(null, """DELETE FROM DbFile WHERE sessionId IN $sessionIdsIndexes""",
        sessionIds.size) {
      sessionIds.forEachIndexed { index, sessionId ->
          bindString(index + 1, sessionId) }
    }
    notifyQueries(1764213817, {database.fileQueries.getByName + database.fileQueries.getByPath +
        database.fileQueries.getAllForSession + database.fileQueries.getAllForSessions})
  }

  private inner class GetByName<out T : Any>(
    val name: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getByName, mapper) {
    /**
     * A null name switches "=" to "IS", since "= NULL" matches no row in SQL while "IS ?1" bound
     * to null matches rows whose name is null; the SQL text varies, hence no cached identifier.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbFile WHERE name ${ if (name == null) "IS" else "=" } ?1""", 1) {
        bindString(1, name) }

    override fun toString(): String = "file.sq:getByName"
  }

  private inner class GetByPath<out T : Any>(
    val path: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getByPath, mapper) {
    /**
     * Path is non-null, so the text is constant and can be cached under a fixed identifier.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-2039882199,
        """SELECT * FROM DbFile WHERE path = ?1""", 1) {
        bindString(1, path) }

    override fun toString(): String = "file.sq:getByPath"
  }

  private inner class GetAllForSession<out T : Any>(
    val sessionId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSession, mapper) {
    /**
     * Same null handling as getByName: a null sessionId finds rows with no session.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT * FROM DbFile WHERE sessionId ${ if (sessionId == null) "IS" else "=" } ?1""",
        1) {
        bindString(1, sessionId) }

    override fun toString(): String = "file.sq:getAllForSession"
  }

  private inner class GetAllForSessions<out T : Any>(
    val sessionIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSessions, mapper) {
    override fun execute(): SqlCursor {
          // Placeholders are rebuilt on every execution from the sessionIds captured when the
          // query was created.
          val sessionIdsIndexes = createArguments(count = sessionIds.size, offset = 1)
          return driver.executeQuery(null,
            """SELECT * FROM DbFile WHERE sessionId IN $sessionIdsIndexes""", sessionIds.size) {
        sessionIds.forEachIndexed { index, sessionId ->
          bindString(index + 1, sessionId) }
      }
    }

    /**
     * This label is what identifies the query when it is printed.
     */
    override fun toString(): String = "file.sq:getAllForSessions"
  }
}
