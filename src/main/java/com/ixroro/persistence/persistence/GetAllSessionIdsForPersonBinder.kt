/*
 * Reads the person id from a GetAllSessionIdsForPerson query and binds it as the first parameter
 * of the prepared statement.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllSessionIdsForPersonBinder(
  private val person: PersonRoleQueriesImpl.GetAllSessionIdsForPerson<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, person.personId)
  }
}
