/*
 * Server failures that carry the HTTP status in errorCode.
 */
package com.ixroro.network.error

import java.io.IOException

/**
 * IOExceptions, so OkHttp hands them from the interceptors to the caller unchanged.
 */
sealed class AppNetworkError(message: String?) : IOException(message) {

    class NetworkError(val errorCode: Int, message: String?) : AppNetworkError(message) {

        /**
         * Keeps errorCode, so a 410 stays an event-deleted error. A 403 counts as
         * registration-required only if the new message still contains that phrase.
         */
        fun copyWithMessage(message: String): Throwable = NetworkError(errorCode, message)
    }
}
