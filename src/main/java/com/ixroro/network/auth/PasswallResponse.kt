/*
 * Holds the passwall reply, whose token may be null, unlike sign-in's.
 */
package com.ixroro.network.auth

data class PasswallResponse(
    val token_expiry: Long? = null,
    val result: Result
) {
    data class Result(
        val token: String?
    )
}
