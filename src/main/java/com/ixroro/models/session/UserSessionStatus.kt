/*
 * Attendance states with their string forms; the NOT_ATTENDING form contains a space.
 */
package com.ixroro.models.session

enum class UserSessionStatus(val status: String) {
    ATTENDING("attending"),
    FREE("free"),
    NOT_ATTENDING("not attending"),
    WAITLISTED("waitlisted"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Never throws: any unmatched string, including "unknown" itself, falls through to
         * UNKNOWN.
         */
        fun toUserSessionStatus(status: String) =
            when (status) {
                "not attending" -> NOT_ATTENDING
                "attending" -> ATTENDING
                "free" -> FREE
                "waitlisted" -> WAITLISTED
                else -> UNKNOWN
            }
    }
}
