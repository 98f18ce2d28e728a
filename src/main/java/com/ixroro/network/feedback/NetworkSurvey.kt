/*
 * Survey body: a nullable item list that defaults to empty, plus an optional render state.
 */
package com.ixroro.network.feedback

data class NetworkSurvey(
    val survey: List<NetworkSurveyItem>? = emptyList(),
    val renderstate: String? = null
)
