/*
 * Wraps one NetworkUser as result, with an optional token expiry.
 */
package com.ixroro.network.user

data class NetworkUserResponse(
    val tokenExpiry: Long? = null,
    val result: NetworkUser
)
