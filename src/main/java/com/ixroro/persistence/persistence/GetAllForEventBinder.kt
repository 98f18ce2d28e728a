/*
 * Reads the event id from a GetAllForEvent query object and binds it as the statement's first
 * parameter.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
  }
}
