/*
 * Holds the sign-up reply with the account's status, username, password and id, and modified
 * defaulting to 0.
 */
package com.ixroro.network.auth

data class SignUpResponse(
        val token_expiry: Long? = null,
        val result: Result
) {
    data class Result(
            val status: String,
            val username: String,
            val password: String,
            val id: String,
            val modified: Long = 0
    )
}
