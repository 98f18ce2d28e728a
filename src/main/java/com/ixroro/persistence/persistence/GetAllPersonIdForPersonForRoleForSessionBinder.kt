/*
 * Binds the session id, person id, role and limit of the query object to parameters 1 to 4 in that
 * order, with the limit bound as a long.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllPersonIdForPersonForRoleForSessionBinder(
  private val session: PersonRoleQueriesImpl.GetAllPersonIdForPersonForRoleForSession<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, session.sessionId)
    statement.bindString(2, session.personId)
    statement.bindString(3, session.role)
    statement.bindLong(4, session.limit)
  }
}
