/*
 * Event-scoped asset endpoints. Neither carries the UseBaseUrl header, so BaseUrlInterceptor sends
 * both to the current event's host.
 */
package com.ixroro.network.assets

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AssetsApi {

    @GET("api/v2.0/page/custom")
    fun fetchCustomPage(
        @Query("modified")
        lastUpdatedTime: Long
    ): Single<NetworkCustomPageResponse>

    @GET("api/v2.0/map/geo")
    fun fetchMap(
        @Query("type")
        type: String
    ): Single<GeoMapResponse>
}
