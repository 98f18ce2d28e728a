/*
 * Holds a stored preference record that pairs a required id with optional current event and user
 * ids, as an interface plus a data class.
 */
package com.ixroro.persistence

interface DbUserPreference {
    val id: String
    val currentEventId: String?
    val currentUserId: String?

    data class Impl(
        override val id: String,
        override val currentEventId: String?,
        override val currentUserId: String?
    ) : DbUserPreference {
        override fun toString(): String = """
    |DbUserPreference.Impl [
    |  id: $id
    |  currentEventId: $currentEventId
    |  currentUserId: $currentUserId
    |]
    """.trimMargin()
    }
}
