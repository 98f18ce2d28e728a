/*
 * Sends error and debug logging through Timber, so where the output goes depends on the trees that
 * are planted.
 */
package com.ixroro.utils

import timber.log.Timber

object Logger {

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logDebug(message: String) {
        Timber.d(message)
    }
}
