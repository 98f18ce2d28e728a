/*
 * Wraps a role's people list, defaulting to empty, plus optional expiry.
 */
package com.ixroro.network.user

data class RoleResponse(
    val tokenExpiry: Long? = null,
    val result: List<NetworkPerson> = emptyList()
)
