/*
 * Wraps one session's data in single-entry maps keyed by its id, runs the schedule mapper over
 * them, and takes that id back out.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import io.reactivex.functions.Function

/**
 * Populates one session the same way SessionsByIdMapper populates a whole schedule.
 */
internal object SessionDataMapper : Function<GetSessionsUseCase.GetSessionDataSingle, Session> {
    override fun apply(data: GetSessionsUseCase.GetSessionDataSingle): Session = with(data) {
        val id = session.id
        // When readValue yields null, an empty user-session map is passed, so the session gets no
        // user entry. getValue throws if SessionsByIdMapper leaves the id out of its result.
        SessionsByIdMapper.apply(
            GetSessionsUseCase.GetSessionsData(
                config, mapOf(id to session), userSessions.readValue()?.let { mapOf(id to it) }.orEmpty(), persons,
                mapOf(id to sessionTypes), mapOf(id to customFields), mapOf(id to sessionFilters), mapOf(id to files)
            )
        ).getValue(id)
    }
}
