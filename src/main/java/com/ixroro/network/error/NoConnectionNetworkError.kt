/*
 * Raised by ErrorInterceptor for an unknown host, a refused connection or a timeout, keeping the
 * original exception as cause.
 */
package com.ixroro.network.error

import java.io.IOException

class NoConnectionNetworkError(cause: Throwable) : IOException("No connection", cause)
