/*
 * Streams the current user's schedule for the current event as a map of sessions. The stored event
 * and user ids are paired, and the user's session records for that pair are observed. Each emitted
 * record list is then turned into a session lookup by id. A performance trace runs from
 * subscription to each emitted map. Dispose clears the query listeners of the user-session
 * repository.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import com.ixroro.repositories.DisposableUseCase
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

private const val USER_SCHEDULE_TRACE_KEY = "GetMySessions_v2"

class GetUserScheduleUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    internal val userSessionsRepository: UserSessionRepository,
    internal val getSessionsUseCase: GetSessionsUseCase,
    private val performanceTracker: BasePerformanceTracker

) : DisposableUseCase {

    override fun dispose() {
        userSessionsRepository.clearQueryListeners()
    }

    fun observeCurrentUserScheduleForCurrentEvent(): Observable<Map<String, Session>> {
        val eventId = userPreferencesRepository.getCurrentEventId().toObservable()
        val userId = userPreferencesRepository.getCurrentUserId().toObservable()

        // Both ids come from single-value sources, so combineLatest emits one pair once each has
        // produced its value.
        return Observables.combineLatest(
            eventId,
            userId
        ) { first, second ->
            Pair(
                first,
                second
            )
        }
            .flatMap {
                val (eventId, currentUserId) = it
                if (eventId.isNotBlank()) {
                    userSessionsRepository
                        .observeUserSessionsForUserForEvent(eventId, currentUserId)
                        .flatMap {
                            // A record list for sessions s1 and s2 becomes one getSessions call
                            // with ids [s1, s2].
                            getSessionsUseCase
                                .getSessions(sessionIds = it.map { it.sessionId }).toObservable()
                        }
                } else {
                    Observable.error(Exception("No current event for get user schedule"))
                }
            }
            .doOnSubscribe {
                performanceTracker.startNewTracking(USER_SCHEDULE_TRACE_KEY)
            }
            .doOnNext {
                performanceTracker.endTracking(USER_SCHEDULE_TRACE_KEY)
            }
            .logError()
    }

}
