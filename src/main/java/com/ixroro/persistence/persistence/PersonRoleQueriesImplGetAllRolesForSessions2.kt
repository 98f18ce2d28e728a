/*
 * Builds a DbPersonRole.Impl from event id, session id, person id and role, in that order. Its
 * signature fits the mapper taken by PersonRoleQueriesImplGetAllRolesForSessions1.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbPersonRole

internal object PersonRoleQueriesImplGetAllRolesForSessions2 : Function4<String, String, String, String, DbPersonRole.Impl> {
  override operator fun invoke(
    eventId: String,
    sessionId: String,
    personId: String,
    role: String
  ): DbPersonRole.Impl = DbPersonRole.Impl(
      eventId,
      sessionId,
      personId,
      role
    )
}
