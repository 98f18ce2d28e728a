package com.ixroro.repositories.person.role

/**
 * One role of a person in an event; sessionId is "" for a directory role not tied to a session.
 */
data class PersonRole(
    val eventId: String,
    val sessionId: String,
    val personId: String,
    val role: String
)
