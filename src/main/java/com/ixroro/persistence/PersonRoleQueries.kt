/*
 * Manages links that give a person a role, each row holding a person id, session id, role and
 * event id as non-null Strings. Reads come in several shapes: whole DbPersonRole rows, single
 * columns of person ids, session ids or roles as Query<String>, and person-role pairs as
 * GetAllRolesForPeopleForEvent or GetAllRolesForPeopleForSession. Deletes can target a whole
 * event, given people within an event, one role among those people, or one person's role in one
 * session.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PersonRoleQueries : Transacter {
    fun deleteAllForEvent(eventId: String)

    fun deleteAllForPeopleForEvent(
            personIds: Collection<String>,
            eventId: String
    )

    fun deleteAllForPeopleForRoleForEvent(
            eventId: String,
            personIds: Collection<String>,
            role: String
    )

    /**
     * sessionId, personId and role are all Strings, so passing them in another order still
     * compiles; check the order against this declaration.
     */
    fun deleteForPersonForRoleForSession(
            sessionId: String,
            personId: String,
            role: String
    )

    fun getAllForEvent(eventId: String): Query<DbPersonRole>

    fun <T : Any> getAllForEvent(eventId: String, mapper: (person_role_person_id: String, person_role_session_id: String, person_role_role: String, person_role_event_id: String) -> T): Query<T>

    fun getAllForPersons(personIds: Collection<String>): Query<DbPersonRole>

    fun <T : Any> getAllForPersons(
            personIds: Collection<String>,
            mapper: (person_role_person_id: String, person_role_session_id: String, person_role_role: String, person_role_event_id: String) -> T
    ): Query<T>

    /**
     * The limit parameter bounds how many rows the query returns; for example, 5 yields at most
     * five links for that role in the event.
     */
    fun getAllForRoleForEvent(
            eventId: String,
            role: String,
            limit: Long
    ): Query<DbPersonRole>

    fun <T : Any> getAllForRoleForEvent(
            eventId: String,
            role: String,
            limit: Long,
            mapper: (person_role_person_id: String, person_role_session_id: String, person_role_role: String, person_role_event_id: String) -> T
    ): Query<T>

    fun getAllForSession(sessionId: String): Query<DbPersonRole>

    fun <T : Any> getAllForSession(sessionId: String, mapper: (person_role_person_id: String, person_role_session_id: String, person_role_role: String, person_role_event_id: String) -> T): Query<T>

    /**
     * Takes sessionId before personId, the reverse of getAllRolesForPersonForSession, and returns
     * person ids bounded by limit.
     */
    fun getAllPersonIdForPersonForRoleForSession(
            sessionId: String,
            personId: String,
            role: String,
            limit: Long
    ): Query<String>

    fun getAllPersonIdsForEvent(eventId: String): Query<String>

    fun getAllPersonIdsForRoleForEvent(eventId: String, role: String): Query<String>

    fun getAllPersonIdsForRoleForSession(sessionId: String, role: String): Query<String>

    fun getAllPersonIdsForSession(sessionId: String): Query<String>

    /**
     * Returns only person id and role per row, narrowing the event's links to the given people.
     */
    fun getAllRolesForPeopleForEvent(
            eventId: String,
            personIds: Collection<String>
    ): Query<GetAllRolesForPeopleForEvent>

    fun <T : Any> getAllRolesForPeopleForEvent(
            eventId: String,
            personIds: Collection<String>,
            mapper: (person_role_person_id: String, person_role_role: String) -> T
    ): Query<T>

    fun getAllRolesForPeopleForSession(sessionId: String): Query<GetAllRolesForPeopleForSession>

    fun <T : Any> getAllRolesForPeopleForSession(
            sessionId: String,
            mapper: (person_role_person_id: String, person_role_role: String) -> T
    ): Query<T>

    fun getAllRolesForPersonForEvent(
            eventId: String,
            personId: String
    ): Query<String>

    /**
     * personId comes first here, unlike deleteForPersonForRoleForSession and
     * getAllPersonIdForPersonForRoleForSession, which lead with sessionId. Both are Strings, so a
     * swap still compiles.
     */
    fun getAllRolesForPersonForSession(
            personId: String,
            sessionId: String
    ): Query<String>

    fun getAllRolesForSessions(sessionIds: Collection<String>): Query<DbPersonRole>

    fun <T : Any> getAllRolesForSessions(
            sessionIds: Collection<String>,
            mapper: (person_role_person_id: String, person_role_session_id: String, person_role_role: String, person_role_event_id: String) -> T
    ): Query<T>

    fun getAllSessionIdsForPerson(personId: String): Query<String>

    /**
     * eventId precedes personId, matching getAllRolesForPersonForEvent.
     */
    fun getAllSessionIdsForPersonForEvent(
            eventId: String,
            personId: String
    ): Query<String>

    fun insertPersonRole(role: DbPersonRole)
}
