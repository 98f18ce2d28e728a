/*
 * Binds a DbPersonRole to the first four parameters of a prepared statement, in the order event
 * id, session id, person id, role, so the SQL placeholders must follow that order.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbPersonRole
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class PersonRoleQueriesImplInsertPersonRole1(
  public val role: DbPersonRole
) : Function1<SqlPreparedStatement, Unit> {
  override operator fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(1, role.eventId)
    statement.bindString(2, role.sessionId)
    statement.bindString(3, role.personId)
    statement.bindString(4, role.role)
  }
}
