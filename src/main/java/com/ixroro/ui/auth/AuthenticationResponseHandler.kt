/*
 * Reads errors from auth requests. It can spot a network error whose message contains "409", and
 * it turns any error into display text.
 */
package com.ixroro.ui.auth

import com.ixroro.network.error.AppNetworkError
import javax.inject.Inject

class AuthenticationResponseHandler @Inject constructor() {

    fun isAccountExistsError(error: Throwable): Boolean {
        return error is AppNetworkError.NetworkError && error.message?.contains("409") == true
    }

    fun getErrorMessage(error: Throwable, fromSignIn: Boolean): String {
        if (error !is AppNetworkError.NetworkError) {
            return error.message ?: ""
        }
        // For sign-in, the message is joined onto one line, so "Bad\ncredentials" becomes "Bad
        // credentials". For sign-up, the server text is shown only for errorCode 503 with a
        // non-blank message; otherwise a fixed text is used.
        return when {
            fromSignIn -> error.message?.replace("\n", " ") ?: "Failed to sign in. Please try again"
            error.errorCode == 503 && error.message.isNullOrBlank().not() -> error.message ?: ""
            else -> "Failed to sign up. Please try again"
        }
    }
}
