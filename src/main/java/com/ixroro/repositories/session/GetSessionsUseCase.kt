/*
 * Loads the sessions of the current event and fills them with per-user and related data before
 * returning them. Reads of many sessions build a Triple of event config, session map and current
 * user id, and populateSessionData expands it through SessionsPopulator. A single-session read
 * zips the session with the user id, then runs SessionDataFlatMapper and SessionDataMapper. Each
 * Single variant takes the first emission of the matching Observable, and dispose clears the query
 * listeners on three of the repositories.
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
import com.ixroro.repositories.DisposableUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.person.GetPersonUseCase
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.Optional
import com.ixroro.utils.extensions.logError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

/**
 * SessionsPopulator and SessionDataFlatMapper receive this instance, so the internal repositories
 * are visible to them anywhere in the module.
 */
class GetSessionsUseCase @Inject constructor(
    internal val customFieldRepository: CustomFieldRepository,
    internal val fileRepository: FileRepository,
    internal val personRoleRepository: PersonRoleRepository,
    private val sessionsRepository: SessionsRepository,
    internal val sessionFilterRepository: SessionFilterRepository,
    internal val sessionTypeRepository: SessionTypeRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    internal val userSessionRepository: UserSessionRepository,
    internal val getEventConfigUseCase: GetEventConfigUseCase,
    internal val getPersonUseCase: GetPersonUseCase,
    private val performanceTracker: BasePerformanceTracker
) : DisposableUseCase {
    /**
     * Only the person role, sessions and session type repositories get clearQueryListeners; the
     * other dependencies are not touched.
     */
    override fun dispose() {
        personRoleRepository.clearQueryListeners()
        sessionsRepository.clearQueryListeners()
        sessionTypeRepository.clearQueryListeners()
    }

    fun fetchSessionsForCurrentEvent(): Completable {
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                if (eventId.isNotBlank()) {
                    sessionsRepository.fetchSessions(eventId)
                } else {
                    Completable.error(Exception("No current event id for fetch sessions"))
                }
            }
    }

    /**
     * firstOrError takes the first populated map and disposes the live stream; if the stream
     * completes without emitting, the Single fails with NoSuchElementException.
     */
    fun getSessionsForCurrentEvent(): Single<Map<String, Session>> {
        return observeSessionsForCurrentEvent()
            .firstOrError()
            .logError()
    }

    fun observeSessionsForCurrentEvent(): Observable<Map<String, Session>> {
        return getEventConfigUseCase.getEventConfigForCurrentEventOptional()
            .flatMapObservable { eventConfig ->
                if (eventConfig.hasValue()) {
                    // combineLatest waits until all three sources have emitted. The config and
                    // user id each emit once, so every emission after the first is driven by a
                    // change in the session map for the event.
                    Observables.combineLatest(
                        Observable.just(eventConfig.readValueSafe()),
                        sessionsRepository.observeSessionsForEvent(eventConfig.readValueSafe().eventId),
                        userPreferencesRepository.getCurrentUserId().toObservable()
                    )
                } else {
                    Observable.error(Exception("No current event id for get sessions"))
                }
            }
            .populateSessionData()
            .logError()
    }

    fun getSessions(sessionIds: List<String>): Single<Map<String, Session>> {
        return observeSessions(sessionIds)
            .firstOrError()
    }

    fun observeSessions(sessionIds: List<String>): Observable<Map<String, Session>> {
        return getEventConfigUseCase.getEventConfigForCurrentEventOptional()
            .flatMapObservable { eventConfig ->
                if (eventConfig.hasValue()) {
                    // The session list comes from a Single, so this combination emits at most
                    // once.
                    Observables.combineLatest(
                        Observable.just(eventConfig.readValueSafe()),
                        sessionsRepository.getSessions(sessionIds)
                            .map(SessionListMapper).toObservable(),
                        userPreferencesRepository.getCurrentUserId().toObservable()
                    )
                } else {
                    Observable.error(Exception("No current event id for get sessions"))
                }
            }
            .populateSessionData()
    }

    /**
     * Unlike the list reads, this path does not load the event config itself and only passes the
     * session id and this instance to SessionDataFlatMapper. Tracking starts on subscribe and ends
     * only on success, so an error leaves "GetSession_v2" unended.
     */
    fun getSession(sessionId: String): Single<Session> {
        return Singles.zip(
            sessionsRepository.getSession(sessionId),
            userPreferencesRepository.getCurrentUserId()
        )
            .flatMap(SessionDataFlatMapper(this, sessionId))
            .map(SessionDataMapper)
            .doOnSubscribe { performanceTracker.startNewTracking("GetSession_v2") }
            .doOnSuccess { performanceTracker.endTracking("GetSession_v2") }
            .logError()
    }

    private fun Observable<Triple<EventConfig, Map<String, Session>, String>>.populateSessionData():
            Observable<Map<String, Session>> {
        // flatMap merges the inner stream of the populator for each upstream Triple. Tracking
        // starts once per subscription but ends on every emitted map, so emissions after the first
        // call endTracking again.
        return flatMap(SessionsPopulator(this@GetSessionsUseCase))
            .doOnSubscribe { performanceTracker.startNewTracking("GetSessions_v2") }
            .doOnNext { performanceTracker.endTracking("GetSessions_v2") }
    }

    /**
     * Holds the data gathered for one session; userSessions is Optional because the user may have
     * no entry for it.
     */
    internal data class GetSessionDataSingle(
        val config: EventConfig,
        val session: Session,
        val userSessions: Optional<UserSession>,
        val persons: List<Person>,
        val sessionTypes: List<SessionType>,
        val customFields: List<CustomField>,
        val sessionFilters: List<SessionTypeFilter>,
        val files: List<File>
    )

    /**
     * The multi-session form of GetSessionDataSingle: userSessions and the per-session lists
     * become maps, while persons stays one flat list.
     */
    internal data class GetSessionsData(
        val config: EventConfig,
        val sessions: Map<String, Session>,
        val userSessions: Map<String, UserSession>,
        val persons: List<Person>,
        val sessionTypes: Map<String, List<SessionType>>,
        val customFields: Map<String, List<CustomField>>,
        val sessionFilters: Map<String, List<SessionTypeFilter>>,
        val files: Map<String, List<File>>
    )

    private data class ConfigSessions(
        val config: EventConfig,
        val sessions: Map<String, Session>
    )
}
