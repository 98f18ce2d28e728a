/*
 * Saves or clears the sessions stored for an event through the sessions repository.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable

import javax.inject.Inject

class ModifySessionsUseCase @Inject constructor(
    private val sessionsRepository: SessionsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {

    /**
     * Takes the event id from the caller rather than preferences and passes the map straight to
     * the repository.
     */
    fun saveSessionsForEvent(eventId: String, sessions: Map<String, Session>): Completable {
        return sessionsRepository.saveSessionsForEvent(eventId, sessions)
    }

    fun deleteSessionsForCurrentEvent(): Completable {
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable {
                // A blank event id completes quietly, deleting nothing, instead of raising an
                // error.
                if (it.isNotBlank()) {
                    sessionsRepository.deleteSessionsForEvent(it)
                } else Completable.complete()
            }
    }

}
