/*
 * Binds the event id, role and row limit of a GetAllForRoleForEvent query to parameters 1, 2 and
 * 3, with the limit bound as a long.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllForRoleForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllForRoleForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
    statement.bindString(2, event.role)
    statement.bindLong(3, event.limit)
  }
}
