/*
 * Declares Retrofit GET calls for getting, extending and revoking tokens, checking a passwall,
 * password reset and sign-up. Each returns an RxJava Single that emits one parsed response or an
 * error. The request runs only when the Single is subscribed. Token endpoints carry a UseBaseUrl
 * header that v2.0 endpoints lack.
 */
package com.ixroro.network.auth

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AuthApi {

    @GET("api/auth/token/extend")
    @Headers("UseBaseUrl: true")
    fun extendToken(
        @Query("token")
        token: String
    ): Single<SignInResponse>

    @GET("api/auth/token/get")
    @Headers("UseBaseUrl: true")
    fun signIn(
        @Query("username")
        email: String,
        @Query("password")
        password: String
    ): Single<SignInResponse>

    /**
     * A null appId drops app_id from the URL, since Retrofit skips null query values.
     */
    @GET("api/auth/token/get-sso")
    @Headers("UseBaseUrl: true")
    fun signInWithSso(
        @Query("provider")
        provider: String,
        @Query("code")
        token: String,
        @Query("app_id")
        appId: String?,
        @Query("conf_id")
        confId: String
    ): Single<SignInResponse>

    @GET("api/v2.0/auth/passwall/get")
    fun validatePasswall(
        @Query("password")
        password: String
    ): Single<PasswallResponse>

    /**
     * Both default to null and null queries are omitted, so callers pass whichever identifier they
     * hold.
     */
    @GET("api/v2.0/user/forgot")
    fun sendForgotPasswordEmail(
            @Query("username")
            username: String? = null,
            @Query("email")
            email: String? = null
    ): Single<ForgotPasswordResponse>

    @GET("api/v2.0/user/add")
    fun signUp(
            @Query("full_name")
            fullName: String? = null,
            @Query("email")
            email: String? = null,
            @Query("password")
            password: String? = null,
            @Query("send_email")
            sendEmail: Int = 1
    ): Single<SignUpResponse>

    @GET("api/auth/token/revoke")
    @Headers("UseBaseUrl: true")
    fun signOut(
        @Query("token")
        token: String
    ): Single<SignOutResponse>
}
