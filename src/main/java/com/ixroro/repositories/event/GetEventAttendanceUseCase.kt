/*
 * Streams the people who hold a given role in the current event, each with their roles attached.
 * The current event id comes from preferences. The role repository then supplies the matching
 * person ids, and those people and their roles are loaded and joined by PeopleWithRolesMapper.
 */
package com.ixroro.repositories.event

import com.ixroro.models.user.Person
import com.ixroro.repositories.person.PeopleWithRolesMapper
import com.ixroro.repositories.person.PersonRepository
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Refers to a conference attendees for a specific role
 */
class GetEventAttendanceUseCase @Inject constructor(
    private val performanceTracker: BasePerformanceTracker,
    private val personRepository: PersonRepository,
    private val personRoleRepository: PersonRoleRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {

    /**
     * A blank event id ends the stream with an error. Every new list of ids starts a fresh lookup,
     * and flatMap lets earlier lookups keep running.
     */
    fun observeAllPeopleForRoleForCurrentEvent(role: String): Observable<List<Person>> =
        userPreferencesRepository.getCurrentEventId()
            .doOnSubscribe { performanceTracker.startNewTracking(TRACKING_LABEL) }
            .flatMapObservable { currentEventId ->
                if (currentEventId.isNotBlank()) {
                    personRoleRepository.observeAllPersonIdsForRoleForEvent(currentEventId, role)
                } else {
                    Observable.error(
                        Exception("No current event for getting all attendees for role for current event")
                    )
                }
            }
            .flatMap { ids ->
                personRepository.getPeopleForIds(ids).flatMap { people ->
                    personRoleRepository.getAllForPeople(ids).map(PeopleWithRolesMapper(people))
                }.toObservable()
            }
            .doOnNext { performanceTracker.endTracking(TRACKING_LABEL) }
            .logError()

    companion object {
        // Tracking starts on subscribe and is ended under this same label on every emitted list.
        const val TRACKING_LABEL = "GetUserListForRole_v2"
    }
}
