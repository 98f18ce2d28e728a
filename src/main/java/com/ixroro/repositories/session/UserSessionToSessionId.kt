/*
 * Indexes user sessions by their session id, keeping the last entry when several belong to the
 * same session.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.UserSession
import io.reactivex.functions.Function

internal object UserSessionToSessionId : Function<List<UserSession>, Map<String, UserSession>> {
    override fun apply(userSessions: List<UserSession>): Map<String, UserSession> =
        userSessions.associateBy { it.sessionId }
}
