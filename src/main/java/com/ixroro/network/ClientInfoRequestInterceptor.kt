/*
 * Adds a platform header and the app's version name to every request, before any other interceptor
 * in the client runs.
 */
package com.ixroro.network

import com.ixroro.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which client and version sends the request.
 */
class ClientInfoRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Client-Platform", "android")
                .header("X-Client-Version", BuildConfig.VERSION_NAME)
                .build()
        )
}
