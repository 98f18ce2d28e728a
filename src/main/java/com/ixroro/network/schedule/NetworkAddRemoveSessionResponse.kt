/*
 * Pairs a required session result with an optional expiry read from JSON "token_expiry".
 */
package com.ixroro.network.schedule

import com.squareup.moshi.Json

data class NetworkAddRemoveSessionResponse(
    @Json(name = "token_expiry")
    val tokenExpiry: Long? = null,
    val result: NetworkAddRemoveSession
)
