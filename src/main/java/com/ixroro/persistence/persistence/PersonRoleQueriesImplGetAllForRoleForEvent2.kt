/*
 * Builds a DbPersonRole.Impl from event id, session id, person id and role, kept in that order, so
 * it fits a four-string row mapper.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbPersonRole

internal object PersonRoleQueriesImplGetAllForRoleForEvent2 :
    Function4<String, String, String, String, DbPersonRole.Impl> {
  override operator fun invoke(
    eventId: String,
    sessionId: String,
    personId: String,
    role: String
  ) = DbPersonRole.Impl(
    eventId,
    sessionId,
    personId,
    role
  )
}
