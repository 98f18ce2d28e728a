/*
 * Moshi model of one scheduled user session; userid, plusones and privacy_mode map to camel-case
 * properties, every field defaulted.
 */
package com.ixroro.network.schedule

import com.squareup.moshi.Json

data class NetworkUserSession(
    val id: String = "",
    @Json(name = "userid") val userId: String = "",
    val username: String = "",
    val status: String = "",
    val title: String = "",
    @Json(name = "plusones") val plusOnes: Int = 0,
    @Json(name = "privacy_mode") val privacyMode: Boolean = false,
    val pinned: Boolean = false
)
