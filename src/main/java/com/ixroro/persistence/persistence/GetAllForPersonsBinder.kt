/*
 * Binds each person id of a GetAllForPersons query to consecutive statement parameters.
 */
package com.ixroro.persistence.persistence

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetAllForPersonsBinder(
  private val persons: PersonRoleQueriesImpl.GetAllForPersons<*>
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Index 0 maps to parameter 1, so three ids fill parameters 1 to 3, and an empty collection
    // binds nothing.
    persons.personIds.forEachIndexed { index, personId ->
      statement.bindString(index + 1, personId)
    }
  }
}
