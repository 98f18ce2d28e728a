/*
 * Builds a GetAllRolesForPeopleForSession.Impl from a person id and an event id, and passes both
 * through unchanged in the same order.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.GetAllRolesForPeopleForSession

internal object PersonRoleQueriesImplGetAllRolesForPeopleForSession2 : Function2<String, String, GetAllRolesForPeopleForSession.Impl> {
  override operator fun invoke(personId: String, eventId: String): GetAllRolesForPeopleForSession.Impl = GetAllRolesForPeopleForSession.Impl(
      personId,
      eventId
  )
}
