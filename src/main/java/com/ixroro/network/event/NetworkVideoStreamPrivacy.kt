/*
 * Maps a video stream's visibility rules from JSON through Moshi, where omitted flags default to
 * false and the seconds value defaults to -1.
 */
package com.ixroro.network.event

import com.squareup.moshi.Json

data class NetworkVideoStreamPrivacy(
    @Json(name = "show_if_logged_in") val requireLoggedIn: Boolean = false,
    @Json(name = "show_if_on_attendance_list") val requireRegisteredToSession: Boolean = false,
    @Json(name = "seconds_before_session_starts") val minTimeBeforeSessionStart: Long = -1
)
