/*
 * Maps a cursor row to its first column's string, and throws if the value is null.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlCursor

internal object PersonRoleQueriesImplGetAllSessionIdsForPersonForEvent1 : Function1<SqlCursor, String> {
  override operator fun invoke(cursor: SqlCursor): String = cursor.getString(0)!!
}
