/*
 * Binds an event id and any number of person ids into a prepared statement when invoked.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteAllForPeopleForEventBinder(
  private val personIds: Collection<String>,
  private val eventId: String
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // person ids are bound from the third parameter on
    personIds.forEachIndexed { index, id ->
      statement.bindString(index + 3, id)
    }
    // The event id takes parameter 2 after the loop, so ids [a, b] land at parameters 3 and 4.
    statement.bindString(2, eventId)
  }
}
