/*
 * Binds the session id of a GetAllRolesForPeopleForSession query as parameter 1 when this function
 * object is invoked.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllRolesForPeopleForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllRolesForPeopleForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.sessionId)
  }
}
