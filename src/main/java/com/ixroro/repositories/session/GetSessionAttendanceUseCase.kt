/*
 * Builds two role-based streams: the attendees of a session as Person objects, and the ids of the
 * sessions a person belongs to in the current event. Attendee ids from the role repository are
 * resolved into people through the person repository. A performance tracking span is opened on
 * subscribe and closed on each emitted list. dispose clears the role repository's query listeners
 * once these streams are no longer needed.
 */
package com.ixroro.repositories.session

import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.DisposableUseCase
import com.ixroro.repositories.person.PersonRepository
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError
import io.reactivex.Observable
import javax.inject.Inject

class GetSessionAttendanceUseCase @Inject constructor(
        private val performanceTracker: BasePerformanceTracker,
        private val personRepository: PersonRepository,
        private val personRoleRepository: PersonRoleRepository,
        private val userPreferencesRepository: UserPreferencesRepository
) : DisposableUseCase {
    override fun dispose() {
        personRoleRepository.clearQueryListeners()
    }

    fun observeAttendeesForSession(sessionId: String): Observable<List<Person>> {
        return personRoleRepository.observeAllPersonIdsForRoleForSession(sessionId, UserType.Attendee.role)
                .doOnSubscribe {
                    // The span starts at subscription and ends at each emitted list, so the first
                    // span measures the time to the first result.
                    performanceTracker.startNewTracking("GetAttendeesForSession")
                }
                .flatMap {
                    // Each new id list starts a fresh lookup. flatMap does not cancel an earlier
                    // lookup when a newer list arrives.
                    personRepository.getPeopleForIds(it).toObservable()
                }
                .doOnNext {
                    performanceTracker.endTracking("GetAttendeesForSession")
                }
                .logError()
    }

    fun observeAllSessionIdsForPersonForCurrentEvent(personId: String): Observable<List<String>> {
        return userPreferencesRepository.getCurrentEventId()
                .flatMapObservable { currentEventId ->
                    if (currentEventId.isNotBlank()) {
                        personRoleRepository.observeAllSessionIdsForPersonForEvent(currentEventId, personId)
                    } else {
                        // A blank event id gives an error stream instead of a query, so
                        // subscribers receive onError.
                        Observable.error(Exception("No current event for all sessions for person for current event"))
                    }
                }.logError()
    }

}
