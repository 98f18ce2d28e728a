/*
 * Merges a role list into a fixed list of people.
 */
package com.ixroro.repositories.person

import com.ixroro.models.session.SessionRoles
import com.ixroro.models.user.Person
import com.ixroro.repositories.person.role.PersonRole
import io.reactivex.functions.Function

/**
 * Gives each person their roles, one SessionRoles entry per session ("" for directory roles).
 */
internal class PeopleWithRolesMapper(private val people: List<Person>) : Function<List<PersonRole>, List<Person>> {
    override fun apply(personRoles: List<PersonRole>): List<Person> {
        // For each person, roles are grouped by session in first-seen order and collected into
        // sets. For example, speaker, moderator and speaker again in s1 give SessionRoles(s1,
        // {speaker, moderator}). People without roles get an empty list, and roles of people
        // absent from the list are dropped.
        val rolesByPerson = personRoles.groupBy { it.personId }
        return people.map { person ->
            person.copy(roles = rolesByPerson[person.id].orEmpty()
                .groupBy { it.sessionId }
                .map { (sessionId, roles) -> SessionRoles(sessionId, roles.map { it.role }.toSet()) })
        }
    }
}
