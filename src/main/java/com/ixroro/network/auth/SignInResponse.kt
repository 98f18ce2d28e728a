/*
 * Holds the reply shared by sign-in, SSO sign-in and token extension.
 */
package com.ixroro.network.auth

data class SignInResponse(
    val token_expiry: Long? = null,
    val result: Result
) {
    data class Result(
        val token: String
    )
}
