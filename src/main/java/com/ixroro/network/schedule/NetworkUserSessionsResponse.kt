/*
 * Moshi model of the user's schedule reply; token_expiry stays null when absent.
 */
package com.ixroro.network.schedule

import com.squareup.moshi.Json

data class NetworkUserSessionsResponse(
    @Json(name = "token_expiry") val tokenExpiry: Long? = null,
    val result: List<NetworkUserSession> = emptyList()
)
