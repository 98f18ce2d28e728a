/*
 * Row type for PersonRoleQueries.getAllRolesForPeopleForSession, pairing a person id with a role;
 * both values are non-null.
 */
package com.ixroro.persistence

interface GetAllRolesForPeopleForSession {
    val personId: String
    val role: String
    data class Impl(
            override val personId: String,
            override val role: String
    ) : GetAllRolesForPeopleForSession {
        override fun toString(): String = """
      |GetAllRolesForPeopleForSession.Impl [
      |  personId: $personId
      |  role: $role
      |]
    """.trimMargin()
    }
}
