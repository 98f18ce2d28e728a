/*
 * Records a user id, event id, session id and status, all nullable, so Impl equality compares all
 * four fields, nulls included.
 */
package com.ixroro.persistence

interface DbUserSession {
    val userId: String?
    val eventId: String?
    val sessionId: String?
    val status: String?

    data class Impl(
        override val userId: String?,
        override val eventId: String?,
        override val sessionId: String?,
        override val status: String?
    ) : DbUserSession {
        // Prints one labelled line per field, showing absent values as null.
        override fun toString(): String = """
    |DbUserSession.Impl [
    |  userId: $userId
    |  eventId: $eventId
    |  sessionId: $sessionId
    |  status: $status
    |]
    """.trimMargin()
    }
}
