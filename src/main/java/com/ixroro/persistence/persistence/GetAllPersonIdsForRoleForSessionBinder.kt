/*
 * Binds the session id and then the role of a GetAllPersonIdsForRoleForSession query to parameters
 * 1 and 2.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllPersonIdsForRoleForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllPersonIdsForRoleForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.sessionId)
    statement.bindString(2, session.role)
  }
}
