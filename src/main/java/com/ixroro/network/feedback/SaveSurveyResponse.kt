/*
 * Save reply: a nested status and result list, plus a token expiry, all nullable.
 */
package com.ixroro.network.feedback

data class SaveSurveyResponse(val result: Result? = null, val token_expiry: Long? = null) {
    data class Result(val status: String? = null, val result: List<Any>? = emptyList())
}
