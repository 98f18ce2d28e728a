/*
 * Binds each session id of a GetAllRolesForSessions query to consecutive parameters, starting at
 * 1.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllRolesForSessionsBinder(
  private val sessions: PersonRoleQueriesImpl.GetAllRolesForSessions<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Two session ids fill parameters 1 and 2, and an empty collection binds nothing.
    sessions.sessionIds.forEachIndexed { index, sessionId ->
      statement.bindString(index + 1, sessionId)
    }
  }
}
