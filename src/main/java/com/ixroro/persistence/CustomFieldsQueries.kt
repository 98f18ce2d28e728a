/*
 * Declares the queries for custom field rows: insert, bulk delete by a set of sessions, and
 * lookups by event, by one session or by a set of sessions. Each lookup comes in two forms. One
 * returns DbCustomField rows. The other passes the four raw columns to a caller-supplied mapper
 * and returns whatever that mapper builds.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CustomFieldsQueries : Transacter {
  fun insert(field: DbCustomField)

  /**
   * Removes every field row whose session id is in the collection.
   */
  fun deleteAllForSessions(sessionIds: Collection<String>)

  fun getAllForEvent(eventId: String?): Query<DbCustomField>

  fun <T : Any> getAllForEvent(eventId: String?, mapper: (
    event_id: String?,
    session_id: String?,
    name: String?,
    value_: String?
  ) -> T): Query<T>

  fun getAllforSession(sessionId: String?): Query<DbCustomField>

  fun <T : Any> getAllforSession(sessionId: String?, mapper: (
    event_id: String?,
    session_id: String?,
    name: String?,
    value_: String?
  ) -> T): Query<T>

  fun getAllForSessions(sessionIds: Collection<String>): Query<DbCustomField>

  fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (
    event_id: String?,
    session_id: String?,
    name: String?,
    value_: String?
  ) -> T): Query<T>
}
