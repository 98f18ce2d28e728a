/*
 * Represents whether a session was added or removed, read from a nullable string.
 */
package com.ixroro.models.session

sealed class SessionStatus {

    object Unknown : SessionStatus()
    object Added : SessionStatus()
    object Removed : SessionStatus()

    companion object {
        const val ADDED = "added"

        /**
         * Null or any unmatched string gives Unknown instead of throwing.
         */
        fun fromString(value: String?): SessionStatus {
            return when (value) {
                ADDED -> Added
                "removed" -> Removed
                else -> Unknown
            }
        }
    }

}
