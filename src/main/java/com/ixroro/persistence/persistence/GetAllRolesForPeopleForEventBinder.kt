package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllRolesForPeopleForEventBinder(
  private val event: PersonRoleQueriesImpl.GetAllRolesForPeopleForEvent<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, event.eventId)
    // person ids follow the event id, starting at the second parameter
    event.personIds.forEachIndexed { index, personId ->
      statement.bindString(index + 2, personId)
    }
  }
}
