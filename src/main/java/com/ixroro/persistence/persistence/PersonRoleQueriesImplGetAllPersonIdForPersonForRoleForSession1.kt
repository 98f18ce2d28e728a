/*
 * Reads column 0 of the current cursor row as a string and throws if that column is null.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlCursor

internal object PersonRoleQueriesImplGetAllPersonIdForPersonForRoleForSession1 : (SqlCursor) ->
    String {
  override operator fun invoke(cursor: SqlCursor) = cursor.getString(0)!!
}
