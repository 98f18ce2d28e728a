/*
 * Sits innermost in NetworkModule's client, so it sees each raw response and its exceptions reach
 * the Retrofit caller. Both error types it throws are IOExceptions, which OkHttp lets pass out of
 * interceptors.
 */
package com.ixroro.network

import com.ixroro.network.error.AppNetworkError
import com.ixroro.network.error.NoConnectionNetworkError
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a non-2xx response into AppNetworkError.NetworkError (the body's "message" field, else the
 * body) and a failed connection into NoConnectionNetworkError.
 */
class ErrorInterceptor : Interceptor {

    /**
     * An untyped Map adapter, so any JSON object body parses and only its "message" key is read.
     */
    private val messageAdapter = Moshi.Builder().build().adapter(Map::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            // Only these three failures become NoConnectionNetworkError; any other IOException is
            // rethrown unchanged.
            throw if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException) {
                NoConnectionNetworkError(e)
            } else e
        }
        if (response.isSuccessful) return response
        // use() closes the response after reading it, since it never reaches the caller; a missing
        // body becomes an empty string.
        val body = response.use { it.body?.string().orEmpty() }
        val message = try {
            // A non-JSON body, a JSON array or a non-string message yields null, and the raw body
            // becomes the message. For example, a 404 with {"message":"Not found"} gives
            // NetworkError(404, "Not found"), while a 500 with an HTML page gives
            // NetworkError(500, that HTML).
            messageAdapter.fromJson(body)?.get("message") as? String
        } catch (e: Exception) {
            null
        }
        throw AppNetworkError.NetworkError(response.code, message ?: body)
    }
}
