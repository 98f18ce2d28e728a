/*
 * Models a session's video stream state: a playable URL, no stream, or one of three locked states
 * that each supply their own message.
 */
package com.ixroro.models.media

sealed class VideoStreamData{
    class ShowVideoStream(val url: String): VideoStreamData()
    class LockedByTime(private val timeBeforeStart: Long): VideoStreamData() {
        val message: String
            get() {
                // timeBeforeStart is in milliseconds, so 150000 shows "2m 30s" and 120000 shows "2
                // minutes".
                val minutes = (timeBeforeStart / 1000) / 60
                val seconds = (timeBeforeStart / 1000) % 60
                return "The video stream will appear ${
                    if (seconds > 0) {
                        "${minutes}m ${seconds}s"
                    } else "$minutes minutes"
                } before this session starts"
            }
    }
    object LockedByRegistration: VideoStreamData() {
        val message: String
        get() = "Please add this session to your schedule to see the video stream"
    }
    object LockedBySignIn: VideoStreamData() {
        val message: String
            get() = "Please sign in to see the video stream"
    }
    object NoVideoStream: VideoStreamData()
}
