/*
 * Models an event config status as one of three singleton states parsed from a string.
 */
package com.ixroro.models.config

sealed class EventConfigStatus {
    object Unchanged : EventConfigStatus()
    object Updated : EventConfigStatus()
    object Unknown : EventConfigStatus()

    companion object {
        /**
         * Null or unrecognized input becomes Unknown.
         */
        fun fromString(string: String?): EventConfigStatus = when (string) {
            "unchanged" -> Unchanged
            "updated" -> Updated
            else -> Unknown
        }
    }
}
