/*
 * Event endpoints. Only fetchEventConfig goes to the current event's host. The three marked with
 * the UseBaseUrl header stay on the app's base URL, and BaseUrlInterceptor strips that header
 * before sending.
 */
package com.ixroro.network.event

import com.ixroro.network.config.NetworkEventConfigResponse
import com.ixroro.network.event.discovery.NetworkEventDiscoveryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface EventsApi {

    @GET("api/v2.0/event/config")
    fun fetchEventConfig(
        @Query("last_update")
        lastUpdateTime: Long
    ): Single<NetworkEventConfigResponse>

    @GET("api/v2.0/event/list")
    @Headers("UseBaseUrl: true")
    fun fetchEventList(
        @Query("app_id")
        appId: String
    ): Single<NetworkEventSearchResponse>

    @GET("api/v2.0/event/search")
    @Headers("UseBaseUrl: true")
    fun getEventSearch(
        @Query("query")
        query: String
    ): Single<NetworkEventSearchResponse>

    @GET("api/v2.0/event/discovery")
    @Headers("UseBaseUrl: true")
    fun getDiscoveryEvents(): Single<NetworkEventDiscoveryResponse>
}
