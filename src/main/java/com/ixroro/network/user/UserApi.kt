/*
 * Declares Retrofit calls that look up a user by token, export the people holding a role, and post
 * profile changes as form fields. Each call returns an RxJava Single, which makes the request when
 * subscribed and emits one response or an error. Lookup and update both yield NetworkUserResponse,
 * so callers can read the user the same way from either.
 */
package com.ixroro.network.user

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * Callers normally pass only token; the defaults set the format, make the lookup key
     * user_token, and send a fixed comma-separated fields list.
     */
    @GET("api/v2.0/user/get")
    fun fetchUser(
        @Query("format") format: String = "json",
        @Query("fields") fields: String = "id,optins,username,name,email,about,booth,url,avatar,privacy_mode,company,position,location,registration_required,video_stream,socialurls,shortlink",
        @Query("by") by: String = "user_token",
        @Query("term") token: String
    ): Single<NetworkUserResponse>

    /**
     * role is required; the empty queryFields default still sends fields with no value.
     */
    @GET("api/v2.0/role/export")
    fun fetchUsersForRole(
        @Query("format") format: String = "json",
        @Query("role") role: String,
        @Query("fields") queryFields: String = ""
    ): Single<RoleResponse>

    @POST("api/v2.0/user/mod")
    @FormUrlEncoded
    fun updateUser(
        @Field("format") format: String? = "json",
        @Field("session") session: String? = null,
        @Field("email") email: String? = null,
        @Field("username") username: String? = null,
        @Field("full_name") fullName: String? = null,
        @Field("phone") phone: String? = null,
        @Field("password") password: String? = null,
        @Field("send_email") send_email: String? = null,
        @Field("privacy") privacy: String? = null,
        @Field("privacy_mode") privacyMode: String? = null,
        @Field("about") about: String? = null,
        @Field("role") role: String? = null,
        @Field("events") events: String? = null,
        @Field("company") company: String? = null,
        @Field("position") position: String? = null,
        @Field("location") location: String? = null,
        @Field("optins") optins: String? = null,
        @Field("url") url: String? = null,
        @Field("video_stream") videoStreamUrl: String? = null,
        @Field("avatar") avatar: String? = null,
        @Field("facebook") facebookProfile: String? = null,
        @Field("twitter") twitterProfile: String? = null,
        @Field("linkedin") linkedInProfile: String? = null,
        @Field("instagram") instagramProfile: String? = null,
        @Field("snapchat") snapchatProfile: String? = null
    ): Single<NetworkUserResponse>

}
