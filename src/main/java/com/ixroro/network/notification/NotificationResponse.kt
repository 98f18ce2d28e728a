/*
 * Wraps fetched notifications; a missing list defaults to empty and a missing expiry to null.
 */
package com.ixroro.network.notification

import com.squareup.moshi.Json

data class NotificationResponse(
    val result: List<NetworkNotification>? = emptyList(),
    @Json(name = "token_expiry") val tokenExpiry: Long? = null
)
