/*
 * Indexes sessions by id; if two share an id, the later one in the list wins.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import io.reactivex.functions.Function

internal object SessionListMapper : Function<List<Session>, Map<String, Session>> {
    override fun apply(sessions: List<Session>): Map<String, Session> = sessions.associateBy { it.id }
}
