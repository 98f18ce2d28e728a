/*
 * Joins a session with a user's record, null when absent.
 */
package com.ixroro.models.session

data class SessionWithUserSession(
    val session: Session,
    val userSession: UserSession?
)
