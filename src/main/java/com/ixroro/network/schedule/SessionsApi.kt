/*
 * Retrofit interface for the session endpoints, each returning an RxJava Single that emits one
 * result or an error. Both fetches append the same fixed query string, while add and delete take a
 * session id and default by to id.
 */
package com.ixroro.network.schedule

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SessionsApi {

    @GET("api/v2.0/session/export" + GET_SESSIONS_URL)
    fun fetchSessions(): Single<NetworkSessionResponse>

    @GET("api/v2.0/going/schedule" + GET_SESSIONS_URL)
    fun fetchMySessions(
        @Query("ignore_in_session") ignore: String = "Y"
    ): Single<NetworkUserSessionsResponse>

    @GET("api/v2.0/going/add")
    fun addSession(
        @Query("by") by: String = "id",
        @Query("sessions") sessionId: String
    ): Single<NetworkAddRemoveSessionResponse>

    @GET("api/v2.0/going/del")
    fun deleteSession(
        @Query("by") by: String = "id",
        @Query("sessions") sessionId: String
    ): Single<NetworkAddRemoveSessionResponse>

    companion object {
        // Joined into the fetch paths at compile time; it asks for JSON and only active sessions,
        // up to 20000 rows.
        private const val GET_SESSIONS_URL = "?custom_data=Y&fields=id,event_type,event_subtype,event_type_sort,name,venue," +
                "address,description,speakers,artists,sponsors,volunteers,exhibitors,seats,moderators,rsvp_url,company" +
                ",audience,subject,geo_area,tags,video_stream,start,end,start_date_group,time_compiled,files,media_ur" +
                "l,lat,lon,pinned,shortlink&format=json&limit=20000&status=active"
    }
}
