/*
 * Binds the session id, person id and role to parameters 1, 2 and 3 of a prepared statement, so
 * their order must match the statement's placeholders.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class PersonRoleQueriesImplDeleteForPersonForRoleForSession1(
  private val sessionId: String,
  private val personId: String,
  private val role: String
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, sessionId)
    statement.bindString(2, personId)
    statement.bindString(3, role)
  }
}
