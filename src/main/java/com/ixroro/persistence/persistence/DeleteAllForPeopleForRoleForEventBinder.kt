/*
 * Binds an event id, a role and any number of person ids into a prepared statement when invoked.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteAllForPeopleForRoleForEventBinder(
  private val eventId: String,
  private val personIds: Collection<String>,
  private val role: String
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, eventId)
    // person ids are bound from the fourth parameter on
    personIds.forEachIndexed { index, id ->
      statement.bindString(index + 4, id)
    }
    // The role sits at parameter 3, between the event id and the person ids, so two ids fill
    // parameters 4 and 5.
    statement.bindString(3, role)
  }
}
