/*
 * Reads the session id from a GetAllForSession query object and binds it as parameter 1 of the
 * prepared statement.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.sessionId)
  }
}
