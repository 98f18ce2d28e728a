/*
 * Binds the values of a GetAllRolesForPersonForSession query, with the person id at parameter 1
 * and the session id at parameter 2.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllRolesForPersonForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllRolesForPersonForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.personId)
    statement.bindString(2, session.sessionId)
  }
}
