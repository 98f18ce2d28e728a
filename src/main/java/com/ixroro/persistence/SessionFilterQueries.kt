/*
 * Declares SQLDelight queries for session filter rows of (sessionId, type, value), inserted one at
 * a time and deleted or read per session or per set of sessions.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SessionFilterQueries : Transacter {
  public fun insert(dbSessionFilter: DbSessionFilter): Unit

  /**
   * Removes the rows for every id in the collection in one call.
   */
  public fun deleteAllForSessions(sessionIds: Collection<String>): Unit

  public fun getAllForSession(sessionId: String?): Query<DbSessionFilter>

  public fun <T : Any> getAllForSession(sessionId: String?, mapper: (sessionId: String?, type: String?, value: String?) -> T): Query<T>

  public fun getAllForSessions(sessionIds: Collection<String>): Query<DbSessionFilter>

  public fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (sessionId: String?, type: String?, value: String?) -> T): Query<T>
}
