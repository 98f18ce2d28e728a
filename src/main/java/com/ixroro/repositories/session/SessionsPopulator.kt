/*
 * Builds a live stream of populated sessions from an event config, the base sessions and a user
 * id. It opens the repository lookups for the user's sessions, person roles, types, custom fields,
 * filters and files. It combines their latest values with the config and sessions, then maps each
 * combination through SessionsByIdMapper.
 */
package com.ixroro.repositories.session

import com.ixroro.models.config.EventConfig
import com.ixroro.models.session.Session

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Triple

internal class SessionsPopulator(private val useCase: GetSessionsUseCase) : Function<Triple<EventConfig, Map<String, Session>, String>, Observable<Map<String, Session>>> {

    override fun apply(triple: Triple<EventConfig, Map<String, Session>, String>): Observable<Map<String, Session>> {
        val (config, sessions, userId) = triple
        // The ids are read once, so the lookups cover only the sessions in this triple.
        val sessionIds = sessions.keys.toList()
        // combineLatest emits only after every source has emitted at least once, then again
        // whenever any source emits a new value.
        return Observable.combineLatest(
                Observable.just(config),
                Observable.just(sessions),
                useCase.userSessionRepository.observeUserSessionsForUserForEvent(config.eventId, userId).map(UserSessionToSessionId),
                useCase.personRoleRepository.observeAllForEvent(config.eventId).flatMap(PersonRolesFlatMapper(useCase, sessions)),
                useCase.sessionTypeRepository.observeSessionTypesForSessions(sessionIds),
                useCase.customFieldRepository.getCustomFieldsForSessions(sessionIds).toObservable(),
                useCase.sessionFilterRepository.getSessionFiltersForSessions(sessionIds).toObservable(),
                useCase.fileRepository.getFilesForSessions(sessionIds).toObservable(),
                SessionDataCombineFunction()
                                     )
                       .map(SessionsByIdMapper)
    }
}
