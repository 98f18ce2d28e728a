/*
 * Declares SQLDelight queries for user-session rows of (userId, eventId, sessionId, status):
 * insert-or-replace, delete by event, by user, by both or for one session, and read by user with
 * event or with session.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UserSessionQueries : Transacter {
  public fun insertOrReplace(dbUserSession: DbUserSession): Unit

  public fun deleteAllForEvent(eventId: String?): Unit

  public fun deleteAllForUser(userId: String?): Unit

  /**
   * Takes eventId before userId, the reverse of getAllForUserForEvent, so check argument order
   * when pairing them.
   */
  public fun deleteAllForUserForEvent(eventId: String?, userId: String?): Unit

  public fun deleteForSessionForUser(userId: String?, sessionId: String?): Unit

  public fun getAllForUserForEvent(userId: String?, eventId: String?): Query<DbUserSession>

  public fun <T : Any> getAllForUserForEvent(userId: String?, eventId: String?, mapper: (userId: String?, eventId: String?, sessionId: String?, status: String?) -> T): Query<T>

  public fun getAllForUserForSession(userId: String?, sessionId: String?): Query<DbUserSession>

  public fun <T : Any> getAllForUserForSession(userId: String?, sessionId: String?, mapper: (userId: String?, eventId: String?, sessionId: String?, status: String?) -> T): Query<T>
}
