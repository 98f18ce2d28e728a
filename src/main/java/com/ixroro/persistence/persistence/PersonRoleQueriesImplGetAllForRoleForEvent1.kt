/*
 * Turns one cursor row into a caller-chosen T by reading columns 0 to 3 as event id, session id,
 * person id and role; any null column throws.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlCursor

internal class PersonRoleQueriesImplGetAllForRoleForEvent1<out T : Any>(
  private val mapper: (
    eventId: String,
    sessionId: String,
    personId: String,
    role: String
  ) -> T
) : (SqlCursor) -> T {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!
  )
}
