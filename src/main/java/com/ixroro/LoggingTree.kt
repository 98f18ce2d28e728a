/*
 * Every Timber call becomes a Crashlytics log line. A throwable is also recorded as a non-fatal,
 * but only at warning level or above.
 */
package com.ixroro

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Timber tree that forwards log lines and exceptions to Crashlytics.
 */
@Singleton
class LoggingTree @Inject constructor(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log("${tag ?: ""} $message")
        // A null tag leaves a leading space, for example " started" for the message "started".
        if (t != null && priority >= Log.WARN) {
            crashlytics.recordException(t)
        }
    }
}
