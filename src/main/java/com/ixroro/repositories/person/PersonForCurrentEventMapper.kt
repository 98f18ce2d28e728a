/*
 * Maps an event id to a stream of one person carrying that event's roles.
 */
package com.ixroro.repositories.person

import com.ixroro.models.user.Person
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Emits the person with their roles in the event, again whenever the event's roles change.
 */
internal class PersonForCurrentEventMapper(
    private val useCase: GetPersonUseCase,
    private val personId: String
) : Function<String, ObservableSource<Person>> {
    /**
     * The person is fetched once per event id. Each role list is cut down to this person, so the
     * one-person mapper always yields exactly one element for first().
     */
    override fun apply(eventId: String): ObservableSource<Person> =
        useCase.personRepository.getPerson(personId).flatMapObservable { person ->
            useCase.personRoleRepository.observeAllForEvent(eventId)
                .map { roles -> PeopleWithRolesMapper(listOf(person)).apply(roles.filter { it.personId == personId }).first() }
        }
}
