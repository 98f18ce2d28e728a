/*
 * Reads the session id from a GetAllPersonIdsForSession query object and binds it as parameter 1
 * of the statement.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllPersonIdsForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllPersonIdsForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.sessionId)
  }
}
