/*
 * Binds the event id and then the role of a GetAllPersonIdsForRoleForEvent query to parameters 1
 * and 2.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllPersonIdsForRoleForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllPersonIdsForRoleForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
    statement.bindString(2, event.role)
  }
}
