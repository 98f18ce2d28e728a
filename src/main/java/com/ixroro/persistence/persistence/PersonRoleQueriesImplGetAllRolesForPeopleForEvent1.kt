/*
 * Turns one cursor row into a caller-chosen T by passing column 0 as person id and column 1 as
 * role; null throws.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlCursor

internal class PersonRoleQueriesImplGetAllRolesForPeopleForEvent1<out T : Any>(
  private val mapper: (
    personId: String,
    role: String
  ) -> T
) : (SqlCursor) -> T {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!
  )
}
