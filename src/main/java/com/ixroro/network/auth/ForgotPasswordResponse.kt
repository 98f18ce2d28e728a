/*
 * Holds the forgot-password reply: an optional expiry and a message.
 */
package com.ixroro.network.auth

data class ForgotPasswordResponse(
    val token_expiry: Long? = null,
    val result: Result
) {
    data class Result(
        val message: String
    )
}
