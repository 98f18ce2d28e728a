/*
 * Serves as an RxJava flatMap function in which each list of roles becomes one Single of people,
 * converted to an Observable.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import com.ixroro.models.user.Person
import com.ixroro.repositories.person.role.PersonRole
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Loads the people who hold a role in one of the given sessions, each with their session roles.
 */
internal class PersonRolesFlatMapper(
    private val useCase: GetSessionsUseCase,
    private val sessions: Map<String, Session>
) : Function<List<PersonRole>, ObservableSource<List<Person>>> {
    override fun apply(personRoles: List<PersonRole>): ObservableSource<List<Person>> {
        // Roles for sessions outside the map are dropped and repeated person ids collapse; for
        // example, roles (s1,p1), (s2,p1) and (s9,p2) with sessions s1 and s2 give [p1].
        val personIds = personRoles.filter { sessions.containsKey(it.sessionId) }.map { it.personId }.distinct()
        return useCase.getPersonUseCase.getPeopleForSessions(sessions.keys.toList(), personIds).toObservable()
    }
}
