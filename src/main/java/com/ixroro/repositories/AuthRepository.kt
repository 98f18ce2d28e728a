/*
 * Wraps the authentication API in RxJava streams: sign-in calls unwrap a token from the response,
 * sign-out and sign-up only signal completion, and forgot-password unwraps a message. The passwall
 * and forgot-password calls point the shared UrlProvider at a caller-given base URL on subscribe
 * and restore it once the call succeeds or fails.
 */
package com.ixroro.repositories

import com.ixroro.models.auth.SignInType
import com.ixroro.network.auth.AuthApi
import com.ixroro.network.error.AppNetworkError
import com.ixroro.utils.extensions.isEmail
import com.ixroro.utils.extensions.logError
import io.reactivex.Single
import javax.inject.Inject

class AuthRepository @Inject constructor(private val authApi: AuthApi, private val urlProvider: UrlProvider) {

    fun signIn(email: String, password: String): Single<String> =
            authApi.signIn(email, password).map { it.result.token }

    fun signInWithSso(signInType: SignInType, token: String, appId: String?, confId: String) =
            authApi.signInWithSso(signInType.type, token, appId, confId).map { it.result.token }

    /**
     * A response with no token emits an empty string rather than an error.
     */
    fun signInWithPasswall(baseUrl: String, passwall: String) =
            authApi.validatePasswall(passwall)
                    .doOnSubscribe { urlProvider.currentBaseUrl = baseUrl }
                    .doOnEvent { _, _ -> urlProvider.restoreCurrentBaseUrl() }
                    .map { it.result.token ?: "" }

    fun signOut(accountToken: String) =
            authApi.signOut(accountToken).ignoreElement()

    fun signUp(name: String, email: String, password: String) =
            authApi.signUp(name, email, password).ignoreElement()

    /**
     * Takes the email endpoint only for a non-blank value passing isEmail; otherwise sends the
     * username, which may be null.
     */
    fun sendForgotPasswordEmail(baseUrl: String, username: String?, email: String?) =
            (email.takeIf { !it.isNullOrBlank() && it.isEmail() }?.let {
                authApi.sendForgotPasswordEmail(email = it)
            } ?: authApi.sendForgotPasswordEmail(username = username))
                    .doOnSubscribe {
                        // A blank baseUrl leaves the current URL untouched; the same guard on
                        // restore keeps both steps paired.
                        if (baseUrl.isNotBlank()) {
                            urlProvider.currentBaseUrl = baseUrl
                        }
                    }
                    .doOnEvent { _, _ ->
                        if (baseUrl.isNotBlank()) {
                            urlProvider.restoreCurrentBaseUrl()
                        }
                    }
                    .map { it.result.message }
                    .logError()
                    .onErrorResumeNext {
                        // logError above still sees the original error. A NetworkError keeps its
                        // message only for a 503 that carries one, so a 500 gets the generic text;
                        // other error types pass through unchanged.
                        when (it) {
                            is AppNetworkError.NetworkError -> {
                                if (it.errorCode == 503 && !it.message.isNullOrBlank()) {
                                    Single.error<String>(it)
                                } else {
                                    Single.error<String>(it.copyWithMessage("Unable to send forgot password email."))
                                }
                            }
                            else -> Single.error<String>(it)
                        }
                    }
}
