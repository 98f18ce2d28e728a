/*
 * Reads the event id from a GetAllPersonIdsForEvent query object and binds it as the statement's
 * first parameter.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllPersonIdsForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllPersonIdsForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
  }
}
