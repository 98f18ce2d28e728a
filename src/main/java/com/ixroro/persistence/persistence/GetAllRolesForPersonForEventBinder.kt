/*
 * Binds the event id to parameter 1 and the person id to parameter 2 for a
 * GetAllRolesForPersonForEvent query.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllRolesForPersonForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllRolesForPersonForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
    statement.bindString(2, event.personId)
  }
}
