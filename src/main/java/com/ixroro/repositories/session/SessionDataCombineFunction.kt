/*
 * Bundles eight separately loaded pieces of event data into one GetSessionsData, acting as the
 * combiner for an eight-source RxJava operator. It does no filtering or joining, and each argument
 * goes to the constructor in the order it is received.
 */
package com.ixroro.repositories.session

import com.ixroro.models.File
import com.ixroro.models.config.EventConfig
import com.ixroro.models.session.CustomField
import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionType
import com.ixroro.models.session.SessionTypeFilter
import com.ixroro.models.session.UserSession
import com.ixroro.models.user.Person
import io.reactivex.functions.Function8

internal class SessionDataCombineFunction : Function8<EventConfig, Map<String, Session>, Map<String, UserSession>, List<Person>,
        Map<String, List<SessionType>>, Map<String, List<CustomField>>, Map<String, List<SessionTypeFilter>>, Map<String, List<File>>,
        GetSessionsUseCase.GetSessionsData> {
    /**
     * Parameters map one to one onto GetSessionsData's constructor in the same order, and the maps
     * are keyed by session id, as SessionDataMapper builds them for a single session.
     */
    override fun apply(
        config: EventConfig,
        sessions: Map<String, Session>,
        userSessions: Map<String, UserSession>,
        persons: List<Person>,
        sessionTypes: Map<String, List<SessionType>>,
        customFields: Map<String, List<CustomField>>,
        sessionFilters: Map<String, List<SessionTypeFilter>>,
        files: Map<String, List<File>>
    ) = GetSessionsUseCase.GetSessionsData(config, sessions, userSessions, persons, sessionTypes, customFields, sessionFilters, files)
}
