/*
 * Retrofit calls that fetch a session's survey and submit its rating and feedback as RxJava
 * Singles.
 */
package com.ixroro.network.feedback

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedbackApi {
    @GET("api/v2.0/survey/render")
    fun fetchSurvey(
        @Query("sessionid") sessionId: String): Single<NetworkSurveyResponse>

    /**
     * Saving uses GET, so the rating and feedback go in the query string.
     */
    @GET("api/v2.0/survey/save")
    fun sendSurvey(
        @Query("sessionid") sessionId: String,
        @Query("rating") sessionRatingsValue: String,
        @Query("feedback") feedback: String): Single<SaveSurveyResponse>
}
