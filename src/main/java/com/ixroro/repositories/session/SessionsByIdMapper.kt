/*
 * Turns the bundled results of several per-session lookups into a map of populated sessions keyed
 * by id. Each base session is copied with its types, subtypes, filters, custom fields, files,
 * people by role, colour and attendance flag. All lookups are by session id, and a missing entry
 * becomes an empty list.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionFilterType
import com.ixroro.models.session.SessionTypeType
import com.ixroro.models.user.UserType

import io.reactivex.functions.Function

internal object SessionsByIdMapper : Function<GetSessionsUseCase.GetSessionsData, Map<String, Session>> {
    override fun apply(getSessionsData: GetSessionsUseCase.GetSessionsData): Map<String, Session> {
        val (config, sessions, sessionIdToUserSession, persons, sessionIdToType, sessionIdToCustomField, sessionIdToFilter, sessionIdToFile) = getSessionsData
        // Each session yields one copy, and associateBy keys the copies by id, so if two copies
        // share an id, the later one wins.
        return sessions.map { (sessionId, session) ->
            val userSession = sessionIdToUserSession[sessionId]
            // Grouping by the type field splits one list into TYPE and SUBTYPE buckets. An absent
            // bucket falls back to an empty list below.
            val typesMap = sessionIdToType[sessionId]?.groupBy { it.type }
            val filterMap = sessionIdToFilter[sessionId]?.groupBy { it.type }
            // singleOrNull gives null when no config type or more than one has this sort order, so
            // two types sharing a sortOrder also fall back to white.
            val eventType = config.types.singleOrNull { it.sortOrder == session.eventTypeSort }
            val color = eventType?.color ?: "#FFFFFF"
            // The match is on session.id, not the map key. A person holding several roles for this
            // session appears in each matching list.
            val artists = persons.filter { it.roles.any { role -> role.sessionId == session.id && role.roles.contains(UserType.Artist.role) } }
            val exhibitors = persons.filter { it.roles.any { role -> role.sessionId == session.id && role.roles.contains(UserType.Exhibitor.role) } }
            val moderators = persons.filter { it.roles.any { role -> role.sessionId == session.id && role.roles.contains(UserType.Moderator.role) } }
            val speakers = persons.filter { it.roles.any { role -> role.sessionId == session.id && role.roles.contains(UserType.Speaker.role) } }
            val sponsors = persons.filter { it.roles.any { role -> role.sessionId == session.id && role.roles.contains(UserType.Sponsor.role) } }
            // isAttending is true whenever the user's session lookup has any entry for this id.
            session.copy(
                    eventTypes = typesMap?.get(SessionTypeType.TYPE) ?: listOf(),
                    eventSubtypes = typesMap?.get(SessionTypeType.SUBTYPE) ?: listOf(),
                    customFields = sessionIdToCustomField[sessionId] ?: listOf(),
                    audienceFilters = filterMap?.get(SessionFilterType.AUDIENCE) ?: listOf(),
                    companyFilters = filterMap?.get(SessionFilterType.COMPANY) ?: listOf(),
                    geoAreaFilters = filterMap?.get(SessionFilterType.GEO_AREA) ?: listOf(),
                    subjectFilters = filterMap?.get(SessionFilterType.SUBJECT) ?: listOf(),
                    artists = artists,
                    speakers = speakers,
                    moderators = moderators,
                    exhibitors = exhibitors,
                    sponsors = sponsors,
                    files = sessionIdToFile[sessionId] ?: listOf(),
                    colorString = color,
                    isAttending = userSession != null
            )
        }.associateBy { it.id }
    }
}
