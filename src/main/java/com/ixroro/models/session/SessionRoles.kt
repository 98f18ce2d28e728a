/*
 * Holds a session id with its roles; the set drops duplicates.
 */
package com.ixroro.models.session

data class SessionRoles(
    val sessionId: String,
    val roles: Set<String>
)
