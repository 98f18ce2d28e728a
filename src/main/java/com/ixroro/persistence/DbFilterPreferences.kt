/*
 * Holds one stored filter record as read-only text fields, implemented by a data class whose
 * equality compares all five fields.
 */
package com.ixroro.persistence

interface DbFilterPreferences {
    /**
     * Nullable here, yet Impl narrows it to non-null.
     */
    val eventId: String?
    val date: String?
    val venue: String?
    val types: String?
    val custom: String?

    data class Impl(
        override val eventId: String,
        override val date: String?,
        override val venue: String?,
        override val types: String?,
        override val custom: String?
    ) : DbFilterPreferences {

        override fun toString(): String = """
    |DbFilterPreferences.Impl [
    |  eventId: $eventId
    |  date: $date
    |  venue: $venue
    |  types: $types
    |  custom: $custom
    |]
    """.trimMargin()
    }
}
