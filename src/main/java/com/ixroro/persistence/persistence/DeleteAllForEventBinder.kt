/*
 * Binds one event id as parameter 1 of a prepared statement whenever this function object is
 * invoked.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteAllForEventBinder(
  private val eventId: String
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, eventId)
  }
}
