/*
 * Records or removes a person's attendance at a session within the current event. Both operations
 * read the current event id from preferences. Each builds the same PersonRole from the event id,
 * session id, person id and the attendee role, then hands it to the person-role repository to save
 * or delete. A blank event id fails the Completable with an error before the repository is called.
 */
package com.ixroro.repositories.session

import com.ixroro.models.user.UserType
import com.ixroro.repositories.person.role.PersonRole
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable

import javax.inject.Inject

class ModifySessionAttendanceUseCase @Inject constructor(
    private val personRoleRepository: PersonRoleRepository,
    private val userPreferencesRepository: UserPreferencesRepository
){

    fun saveSessionAttendanceForCurrentEvent(sessionId: String, personId: String): Completable {
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                if (eventId.isNotBlank()) {
                    // PersonRole takes event, session, person and role in this order, and the
                    // delete method below builds it the same way.
                    personRoleRepository.savePersonRole(
                        PersonRole(
                            eventId,
                            sessionId,
                            personId,
                            UserType.Attendee.role
                        )
                    )
                } else {
                    Completable.error(Exception("No current event for saving session attendance"))
                }
            }
    }

    fun deleteSessionAttendanceForCurrentEvent(sessionId: String, personId: String): Completable {
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                if (eventId.isNotBlank()) {
                    personRoleRepository.deleteForPersonForRoleForSession(
                        PersonRole(
                            eventId,
                            sessionId,
                            personId,
                            UserType.Attendee.role
                        )
                    )
                } else {
                    Completable.error(Exception("No current event for deleting session attendance"))
                }
            }
    }


}
