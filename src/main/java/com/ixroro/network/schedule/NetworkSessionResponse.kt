/*
 * Moshi model of the session export reply, with empty-list defaults.
 */
package com.ixroro.network.schedule

import com.squareup.moshi.Json

data class NetworkSessionResponse(
    @Json(name = "token_expiry") val tokenExpiry: Long? = null,
    val result: List<NetworkSession> = emptyList()
)
