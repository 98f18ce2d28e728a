/*
 * Wraps the fetched survey and a token expiry, both defaulting to null.
 */
package com.ixroro.network.feedback

data class NetworkSurveyResponse(val result: NetworkSurvey? = null, val token_expiry: Long? = null)
