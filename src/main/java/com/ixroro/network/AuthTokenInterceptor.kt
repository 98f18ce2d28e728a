/*
 * Both tokens are read from PrefManager on every request, so a saved or cleared token applies from
 * the next request without rebuilding the client.
 */
package com.ixroro.network

import com.ixroro.persistence.PrefManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Attaches the stored account and passwall tokens as query parameters when they are set.
 */
class AuthTokenInterceptor(private val prefManager: PrefManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().apply {
            // A blank token adds nothing. For example, accountToken "abc" with a blank
            // passwallToken yields only token=abc.
            prefManager.accountToken.takeIf { it.isNotBlank() }?.let { addQueryParameter("token", it) }
            prefManager.passwallToken.takeIf { it.isNotBlank() }?.let { addQueryParameter("passwall_token", it) }
        }.build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
