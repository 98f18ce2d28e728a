/*
 * The host is read from UrlProvider on every request, so switching events redirects later calls
 * without rebuilding the OkHttp client.
 */
package com.ixroro.network

import com.ixroro.repositories.UrlProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the current event's host; requests marked "UseBaseUrl: true" keep the
 * app's base URL and lose the marker header.
 */
class BaseUrlInterceptor(private val urlProvider: UrlProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the exact value "true" skips the rewrite. The marker header is removed so the
        // server never sees it, and the request keeps the host Retrofit gave it.
        if (request.header(USE_BASE_URL) == "true") {
            return chain.proceed(request.newBuilder().removeHeader(USE_BASE_URL).build())
        }
        // toHttpUrl throws IllegalArgumentException when currentBaseUrl is not a valid http or
        // https URL. Only scheme, host and port are copied; the request's path and query stay, so
        // any path in the event URL is dropped. For example, an event URL with host h and port
        // 8443 turns a request for api/v2.0/event/config into the same path and query on h:8443.
        val eventUrl = urlProvider.currentBaseUrl.toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(eventUrl.scheme)
            .host(eventUrl.host)
            .port(eventUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private const val USE_BASE_URL = "UseBaseUrl"
    }
}
