/*
 * Moshi-mapped push notification record; snake_case JSON keys are renamed through the Json
 * annotations.
 */
package com.ixroro.network.notification

import com.squareup.moshi.Json

data class NetworkNotification(
    val id: String,
    @Json(name = "sched_msg_id") val messageId: String,
    @Json(name = "date_sent") val dateSent: String,
    val title: String,
    val body: String
)
