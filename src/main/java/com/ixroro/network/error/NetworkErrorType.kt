/*
 * Classifies a failure as event-deleted or registration-required by walking its cause chain, and
 * the handlers in the network package branch on the result.
 */
package com.ixroro.network.error

/**
 * Server errors the app reacts to by kind: 410 (event deleted) and 403 "registration required".
 */
sealed class NetworkErrorType(cause: Throwable) : Throwable(cause.message, cause) {

    class EventDeletedError(cause: Throwable) : NetworkErrorType(cause)

    class RegistrationRequiredError(cause: Throwable) : NetworkErrorType(cause)

    companion object {
        /**
         * Looks through the error and its causes, so errors wrapped with a message are found too.
         */
        fun getNetworkErrorType(t: Throwable): NetworkErrorType? =
            generateSequence(t) { it.cause }.firstNotNullOfOrNull {
                // Each link is checked outermost first. An existing NetworkErrorType is returned
                // as is, links other than NetworkError are skipped, and the first matching
                // NetworkError is wrapped.
                when {
                    it is NetworkErrorType -> it
                    it !is AppNetworkError.NetworkError -> null
                    it.errorCode == 410 -> EventDeletedError(it)
                    // The match ignores case. A 403 saying "Registration required for this event"
                    // matches; a 403 with any other message or a null message gives null for this
                    // link, and the walk moves on to its cause.
                    it.errorCode == 403 && it.message?.contains("registration required", true) == true ->
                        RegistrationRequiredError(it)
                    else -> null
                }
            }
    }
}
