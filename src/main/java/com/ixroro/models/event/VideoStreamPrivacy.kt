/*
 * Immutable holder of three access conditions that gate viewing a video stream.
 */
package com.ixroro.models.event

data class VideoStreamPrivacy(
        val requireSignIn: Boolean,
        val requireRegisteredToSession: Boolean,
        val minTimeBeforeSessionStart: Long
)
