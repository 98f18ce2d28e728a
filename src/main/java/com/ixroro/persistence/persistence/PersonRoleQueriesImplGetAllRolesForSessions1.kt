/*
 * Turns a four-string mapper into a cursor reader. Columns 0 to 3 of a row go to the mapper as
 * event id, session id, person id and role, and a null column throws before the mapper runs.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlCursor

internal class PersonRoleQueriesImplGetAllRolesForSessions1<out T : Any>(
  private val mapper: (
    eventId: String,
    sessionId: String,
    personId: String,
    role: String
  ) -> T
) : Function1<SqlCursor, T> {
  override operator fun invoke(cursor: SqlCursor): T = mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
}
