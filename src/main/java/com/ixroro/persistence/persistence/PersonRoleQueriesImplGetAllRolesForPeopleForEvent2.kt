/*
 * Builds a GetAllRolesForPeopleForEvent.Impl from a person id and role, matching the two-string
 * mapper shape the two-column row readers accept.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.GetAllRolesForPeopleForEvent

internal object PersonRoleQueriesImplGetAllRolesForPeopleForEvent2 :
    Function2<String, String, GetAllRolesForPeopleForEvent.Impl> {
  override operator fun invoke(personId: String, role: String) = GetAllRolesForPeopleForEvent.Impl(
    personId,
    role
  )
}
