/*
 * Keeps a preference table of id, current event id and current user id on top of an SqlDriver. The
 * four read methods wrap SELECT statements in Query objects, each tied to its own listener list,
 * and map cursor columns through a caller-supplied mapper. The three write methods run their SQL
 * and then call notifyQueries with all four lists taken from database.userPreferenceQueries, so
 * live queries re-run after every change.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbUserPreference
import com.ixroro.persistence.GetCurrentEventId
import com.ixroro.persistence.GetCurrentUserId
import com.ixroro.persistence.UserPreferenceQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class UserPreferenceQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserPreferenceQueries {
  /**
   * Holds the queries built by get(); writers pass this list to notifyQueries so those queries
   * re-run.
   */
  internal val get: MutableList<Query<*>> = copyOnWriteList()

  internal val getCurrentEventId: MutableList<Query<*>> = copyOnWriteList()

  internal val getCurrentUserId: MutableList<Query<*>> = copyOnWriteList()

  internal val count: MutableList<Query<*>> = copyOnWriteList()

  override fun get(): Query<DbUserPreference> = get { id, currentEventId, currentUserId ->
    DbUserPreference.Impl(
      id = id,
      currentEventId = currentEventId,
      currentUserId = currentUserId
    )
  }

  /**
   * Column 0 (id) is asserted non-null, so a NULL id throws; the other two columns may be null.
   * LIMIT 1 returns at most one row even if the table holds several.
   */
  override fun <T : Any> get(mapper: (String, String?, String?) -> T): Query<T> = Query(20974755, get, driver, "userPreference.sq", "get", """
  |SELECT * FROM DbUserPreference LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  override fun getCurrentEventId(): Query<GetCurrentEventId> = getCurrentEventId { currentEventId ->
    GetCurrentEventId.Impl(
      currentEventId = currentEventId
    )
  }

  /**
   * Yields a null-holding result rather than no row when the one row has no current event id.
   */
  override fun <T : Any> getCurrentEventId(mapper: (String?) -> T): Query<T> = Query(1684483359, getCurrentEventId, driver, "userPreference.sq", "getCurrentEventId", """
  |SELECT currentEventId FROM DbUserPreference LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  override fun getCurrentUserId(): Query<GetCurrentUserId> = getCurrentUserId { currentUserId ->
    GetCurrentUserId.Impl(
      currentUserId = currentUserId
    )
  }

  override fun <T : Any> getCurrentUserId(mapper: (String?) -> T): Query<T> = Query(-183100100, getCurrentUserId, driver, "userPreference.sq", "getCurrentUserId", """
  |SELECT currentUserId FROM DbUserPreference LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * COUNT(*) always returns exactly one non-null row, so the assertion holds; an empty table gives
   * 0.
   */
  override fun count(): Query<Long> = Query(-1321488612, count, driver, "userPreference.sq", "count", "SELECT COUNT(*) FROM DbUserPreference") { cursor ->
    cursor.getLong(0)!!
  }

  override fun insertOrReplace(preference: DbUserPreference) {
    // On a constraint conflict the existing row is replaced instead of the insert failing.
    driver.execute(-1995852187, """
    |INSERT OR REPLACE INTO DbUserPreference(
    |  id,
    |  currentEventId,
    |  currentUserId
    |)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, preference.id)
      bindString(2, preference.currentEventId)
      bindString(3, preference.currentUserId)
    }
    // All four lists are notified because any read could see the new row.
    notifyQueries(-1995852187) {
      database.userPreferenceQueries.get + database.userPreferenceQueries.getCurrentEventId +
          database.userPreferenceQueries.getCurrentUserId + database.userPreferenceQueries.count
    }
  }

  override fun update(
    id: String,
    currentEventId: String?,
    currentUserId: String?
  ) {
    // ?1 fills both SET id and WHERE id, so the id never changes; coalesce keeps a column when its
    // argument is null, e.g. update("a", null, "u2") keeps currentEventId and sets currentUserId
    // to "u2".
    driver.execute(-1795711908, """
    |UPDATE DbUserPreference SET
    |  id = ?1,
    |  currentEventId = coalesce(?2, currentEventId),
    |  currentUserId = coalesce(?3, currentUserId)
    |WHERE id = ?1
    """.trimMargin(), 3) {
      bindString(1, id)
      bindString(2, currentEventId)
      bindString(3, currentUserId)
    }
    // Listeners are notified even when no row matched the id and nothing changed.
    notifyQueries(-1795711908) {
      database.userPreferenceQueries.get + database.userPreferenceQueries.getCurrentEventId +
          database.userPreferenceQueries.getCurrentUserId + database.userPreferenceQueries.count
    }
  }

  override fun delete() {
    // Removes every row; afterwards count yields 0 and get yields no row.
    driver.execute(2002643262, """DELETE FROM DbUserPreference""", 0)
    notifyQueries(2002643262) {
      database.userPreferenceQueries.get + database.userPreferenceQueries.getCurrentEventId +
          database.userPreferenceQueries.getCurrentUserId + database.userPreferenceQueries.count
    }
  }
}
