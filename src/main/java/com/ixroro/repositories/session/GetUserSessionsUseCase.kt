/*
 * Reads the current user's session records using ids held in preferences. One call refreshes the
 * records for the current event, and the other fetches a single session record for the current
 * user.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.UserSession
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class GetUserSessionsUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val userSessionsRepository: UserSessionRepository
) {

    fun fetchUserSessionsForCurrentEvent(): Completable {
        // zip waits for both ids and pairs them once.
        return Singles.zip(
            userPreferencesRepository.getCurrentEventId(),
            userPreferencesRepository.getCurrentUserId()
        )
            .flatMapCompletable {
                val (eventId, userId) = it
                // A blank event id fails the Completable instead of fetching.
                if (eventId.isNotBlank()) {
                    userSessionsRepository.fetchUserSessionsForEvent(eventId, userId)
                } else {
                    Completable.error(Exception("No current event for fetch user sessions"))
                }
            }
    }

    fun getUserSessionForCurrentUser(sessionId: String): Single<UserSession> {
        // Only the user id is read here, so a blank event id does not stop this lookup.
        return userPreferencesRepository.getCurrentUserId()
            .flatMap { userId ->
                userSessionsRepository.getUserSessionForUser(sessionId, userId).map { it.readValueSafe() }
            }
            .logError()
    }

}
