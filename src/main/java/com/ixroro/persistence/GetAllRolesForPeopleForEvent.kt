/*
 * Row type for PersonRoleQueries.getAllRolesForPeopleForEvent, pairing a person id with a role;
 * both values are non-null.
 */
package com.ixroro.persistence

interface GetAllRolesForPeopleForEvent {
    val personId: String
    val role: String
    data class Impl(
            override val personId: String,
            override val role: String
    ) : GetAllRolesForPeopleForEvent {
        override fun toString(): String = """
      |GetAllRolesForPeopleForEvent.Impl [
      |  personId: $personId
      |  role: $role
      |]
    """.trimMargin()
    }
}
