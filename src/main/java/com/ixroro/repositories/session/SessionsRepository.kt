/*
 * Fetches the sessions of one event from the network API, stores them in local SQL tables, and
 * reads or observes them again. fetchSessions maps each network session to a Session and builds a
 * person-role link for every listed person. It then clears the event's stored sessions and their
 * child data, and only after that saves the new sessions and the roles. Each session row holds
 * only scalar columns, while types, filters, custom fields and files go to the injected
 * repositories keyed by session id. Reads build sessions through dbSessionToSession, and observers
 * register their query listener in queriesWithListeners.
 */
package com.ixroro.repositories.session

import com.ixroro.models.File
import com.ixroro.models.session.CustomField
import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionFilterType
import com.ixroro.models.session.SessionType
import com.ixroro.models.session.SessionTypeFilter
import com.ixroro.models.session.SessionTypeType
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.network.schedule.NetworkCustomField
import com.ixroro.network.schedule.NetworkFile
import com.ixroro.network.schedule.NetworkSession
import com.ixroro.network.schedule.NetworkSessionResponse
import com.ixroro.network.schedule.SessionsApi
import com.ixroro.persistence.DbSession
import com.ixroro.persistence.SessionQueries
import com.ixroro.persistence.listenToChanges
import com.ixroro.repositories.DisposableRepository
import com.ixroro.repositories.person.role.PersonRole
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.utils.toPerson
import com.ixroro.utils.extensions.secondsToMillis
import com.squareup.sqldelight.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Each injected child repository owns one kind of per-session data. Saves and deletes here fan out
 * to all of them so that the session table and the child tables change together.
 */
class SessionsRepository
@Inject constructor(
    private val sessionsApi: SessionsApi,
    private val sessionQueries: SessionQueries,
    private val customFieldRepository: CustomFieldRepository,
    private val fileRepository: FileRepository,
    private val personRoleRepository: PersonRoleRepository,
    private val sessionFilterRepository: SessionFilterRepository,
    private val sessionTypeRepository: SessionTypeRepository
): DisposableRepository {

    // Each subscription to observeSessionsForEvent appends one query with its listener. This class
    // only adds to the list and never removes entries.
    override val queriesWithListeners: MutableList<Pair<Query<Any>, Query.Listener>> = mutableListOf()

    // eventId is not sent to the API; it only tags the stored rows and the roles. Because deletion
    // runs inside flatMapCompletable, an API or mapping error fails the Completable before any
    // stored data is removed.
    fun fetchSessions(eventId: String): Completable =
        sessionsApi.fetchSessions()
            .map { response: NetworkSessionResponse ->
                response.result.map { toSession(it) }
            }
            .flatMapCompletable { sessions ->
                val personRoles = sessions.flatMap {
                    // A session with 2 speakers and 1 moderator yields 3 roles. A person who
                    // appears in two lists gets one role per list.
                    it.artists.toPersonWithRole(eventId, it.id, UserType.Artist.role) +
                            it.exhibitors.toPersonWithRole(eventId, it.id, UserType.Exhibitor.role) +
                            it.moderators.toPersonWithRole(eventId, it.id, UserType.Moderator.role) +
                            it.speakers.toPersonWithRole(eventId, it.id, UserType.Speaker.role) +
                            it.sponsors.toPersonWithRole(eventId, it.id, UserType.Sponsor.role)
                }

                // The delete must finish before the inserts start, or its deleteAllForEvent and
                // child deletes could remove freshly saved rows. After it, sessions and roles are
                // saved concurrently, and an error in either fails the whole call.
                // deleteSessionsForEvent does not touch person roles. With associateBy, a
                // duplicated session id keeps only its last session, but the roles are still built
                // from every session in the response.
                deleteSessionsForEvent(eventId).andThen(
                    Completable.mergeArray(
                        saveSessionsForEvent(eventId, sessions.associateBy { it.id }),
                        personRoleRepository.savePersonRoles(personRoles)
                    )
                )
            }

    private fun List<Person>.toPersonWithRole(
        eventId: String,
        sessionId: String,
        role: String
    ): List<PersonRole> {
        // Every person in the receiver gets the same event, session and role. An empty list gives
        // no roles.
        return map {
            PersonRole(
                eventId = eventId,
                personId = it.id,
                role = role,
                sessionId = sessionId
            )
        }
    }

    // The query runs when the Single is subscribed, not when this method is called. The returned
    // sessions carry only the stored columns, keyed by id.
    fun getSessionsForEvent(eventId: String): Single<Map<String, Session>> =
        Single.fromCallable {
            // The trailing map returns its input unchanged.
            sessionQueries.getAllForEvent(eventId, ::dbSessionToSession)
                .executeAsList()
                .associateBy { it.id}
        }.map { it }

    // The Observable never completes. It emits the full map once at subscription and again after
    // every change reported for the query.
    fun observeSessionsForEvent(eventId: String): Observable<Map<String, Session>> =
        Observable.create { emitter ->
            val query = sessionQueries.getAllForEvent(eventId, ::dbSessionToSession)
            // The listener is registered before the first read. A change that lands between the
            // two is therefore still emitted, and is not lost between read and registration.
            queriesWithListeners.add(query to query.listenToChanges {
                emitter.onNext(query.executeAsList().associateBy { session -> session.id })
            })

            val sessions = query.executeAsList().associateBy { it.id }
            emitter.onNext(sessions)
        }

    // executeAsOne fails the Single when the id matches no row, so callers get an error rather
    // than a null.
    fun getSession(sessionId: String): Single<Session> = Single.fromCallable {
        sessionQueries.getSession(sessionId, ::dbSessionToSession).executeAsOne()
    }

    // Ids with no stored row are simply absent from the result.
    fun getSessions(sessionIds: List<String>): Single<List<Session>> = Single.fromCallable {
        sessionQueries.getSessions(sessionIds, ::dbSessionToSession).executeAsList()
    }

    // All session rows are inserted in one transaction. Only after that succeeds are the child
    // lists saved, concurrently, each as a map from session id to that session's items.
    fun saveSessionsForEvent(eventId: String, sessions: Map<String, Session>): Completable =
        Completable.fromCallable {
            sessionQueries.transaction {
                // toDbSession receives the eventId from this call, so every row is tagged with the
                // event it was saved for.
                sessions.values.forEach { sessionQueries.insert(toDbSession(it, eventId)) }
            }
        }
            .andThen(
                Completable.mergeArray(
                    sessionTypeRepository.saveSessionTypes(sessions.mapValues { it.value.eventTypes + it.value.eventSubtypes }),
                    customFieldRepository.saveCustomFields(eventId, sessions.mapValues { it.value.customFields }),
                    sessionFilterRepository.saveSessionFilters(sessions.mapValues {
                        // The four filter lists are joined into one list per session, and each
                        // entry keeps its own SessionFilterType. For example, 1 audience filter
                        // and 2 subject filters give 3 entries.
                        it.value.audienceFilters + it.value.companyFilters + it.value.geoAreaFilters + it.value.subjectFilters
                    }),
                    fileRepository.saveFiles(sessions.mapValues { it.value.files })
                )
            )

    fun deleteSessionsForEvent(eventId: String): Completable =
        Single.fromCallable {
            // The ids are read before the rows are deleted. Afterwards they could no longer be
            // looked up to clear the child tables.
            val sessionIds = sessionQueries.getAllIdsForEvent(eventId).executeAsList()
            // This delete and the child deletes below do not run in one transaction, so a failing
            // child delete leaves the session rows already gone.
            sessionQueries.deleteAllForEvent(eventId)
            sessionIds
        }.flatMapCompletable { sessionIds ->
            Completable.mergeArray(
                sessionTypeRepository.deleteSessionTypesForSessions(sessionIds),
                customFieldRepository.deleteCustomFieldsForSessions(sessionIds),
                sessionFilterRepository.deleteSessionFiltersForSessions(sessionIds),
                fileRepository.deleteFilesForSessions(sessionIds)
            )
        }

    // Only columns stored in the session table are restored. Types, people, filters, custom fields
    // and files come back empty, and colorString comes back blank. isAttending is always false
    // here, so callers must fill these from the other repositories.
    internal fun dbSessionToSession(
        eventId: String?,
        id: String,
        sortType: Int?,
        name: String?,
        venue: String?,
        address: String?,
        description: String?,
        availableSeats: Int?,
        rsvpUrl: String?,
        startTime: Long?,
        endTime: Long?,
        sortDate: String?,
        mediaUrl: String?,
        videoStreamUrl: String?,
        latitude: String?,
        longitude: String?,
        shortLink: String?,
        seatStatus: String?,
        seatsTitle: String?,
        isPinned: Boolean?
    ): Session =
        Session(
            id = id,
            eventTypes = emptyList(),
            eventTypeSort = sortType ?: 0,
            eventSubtypes = emptyList(),
            name = name ?: "",
            venue = venue ?: "",
            address = address ?: "",
            description = description ?: "",
            artists = emptyList(),
            speakers = emptyList(),
            moderators = emptyList(),
            exhibitors = emptyList(),
            sponsors = emptyList(),
            availableSeats = availableSeats ?: 0,
            companyFilters = emptyList(),
            audienceFilters = emptyList(),
            subjectFilters = emptyList(),
            geoAreaFilters = emptyList(),
            rsvpUrl = rsvpUrl ?: "",
            startTime = startTime ?: 0L,
            endTime = endTime ?: 0L,
            sortDate = sortDate ?: "",
            mediaUrl = mediaUrl ?: "",
            videoStreamUrl = videoStreamUrl ?: "",
            latitude = latitude ?: "",
            longitude = longitude ?: "",
            shortLink = shortLink ?: "",
            customFields = emptyList(),
            seatStatus = seatStatus ?: "",
            seatsTitle = seatsTitle ?: "",
            files = emptyList(),
            colorString = "",
            isAttending = false,
            isPinned = isPinned ?: false
        )

    // Network nulls become empty strings or empty lists here. Start and end times default to 0
    // before secondsToMillis, so a missing time is stored as the converted zero rather than null.
    private fun toSession(networkSession: NetworkSession): Session {
        val id = networkSession.id
        // Types and subtypes are tagged with SessionTypeType so that saveSessionsForEvent can join
        // them into one list per session and still tell them apart.
        val eventTypes = networkSession.eventType.orEmpty().map { SessionType(SessionTypeType.TYPE, it) }
        val eventTypeSort = networkSession.eventTypeSort
        val eventSubtypes =
            networkSession.eventSubtype.orEmpty().map {
                SessionType(SessionTypeType.SUBTYPE, it)
            }
        val name = networkSession.name.orEmpty()
        val venue = networkSession.venue.orEmpty()
        val address = networkSession.address.orEmpty()
        val description = networkSession.description.orEmpty()
        // Each person list keeps the network order. fetchSessions later turns these lists into
        // person roles.
        val artists = networkSession.artists.orEmpty().map { it.toPerson() }
        val speakers = networkSession.speakers.orEmpty().map { it.toPerson() }
        val moderators = networkSession.moderators.orEmpty().map { it.toPerson() }
        val exhibitors = networkSession.exhibitors.orEmpty().map { it.toPerson() }
        val sponsors = networkSession.sponsors.orEmpty().map { it.toPerson() }
        val availableSeats = networkSession.seats
        val companyFilters = networkSession.company.orEmpty().map { SessionTypeFilter(SessionFilterType.COMPANY, it) }
        val audienceFilters = networkSession.audience.orEmpty().map { SessionTypeFilter(SessionFilterType.AUDIENCE, it) }
        val subjectFilters = networkSession.subject.orEmpty().map { SessionTypeFilter(SessionFilterType.SUBJECT, it) }
        val geoAreaFilters = networkSession.geoArea.orEmpty().map { SessionTypeFilter(SessionFilterType.GEO_AREA, it) }
        val rsvpUrl = networkSession.rsvpUrl.orEmpty()
        val videoStreamUrl = networkSession.videoStream.orEmpty()
        // The same default and conversion apply to endTime.
        val startTime = (networkSession.start ?: 0L).secondsToMillis()
        val endTime = (networkSession.end ?: 0L).secondsToMillis()
        val sortDate = networkSession.startDateGroup
        val mediaUrl = networkSession.mediaUrl.orEmpty()
        val latitude = networkSession.lat.orEmpty()
        val longitude = networkSession.lon.orEmpty()
        val shortLink = networkSession.shortLink.orEmpty()
        // A custom field whose name or value is null gets an empty string for it (see
        // toCustomField).
        val customFields = networkSession.customFields.orEmpty().map { it.toCustomField() }
        val seatStatus = networkSession.seatsStatus.orEmpty()
        val seatsTitle = networkSession.seatsTitle.orEmpty()
        val files = networkSession.files.orEmpty().map { it.toFile() }
        val colorString = networkSession.colorString
        val isPinned = networkSession.pinned

        // isAttending is always false for fetched sessions.
        return Session(
            id = id,
            eventTypes = eventTypes,
            eventTypeSort = eventTypeSort,
            eventSubtypes = eventSubtypes,
            name = name,
            venue = venue,
            address = address,
            description = description,
            artists = artists,
            speakers = speakers,
            moderators = moderators,
            exhibitors = exhibitors,
            sponsors = sponsors,
            availableSeats = availableSeats,
            companyFilters = companyFilters,
            audienceFilters = audienceFilters,
            subjectFilters = subjectFilters,
            geoAreaFilters = geoAreaFilters,
            rsvpUrl = rsvpUrl,
            startTime = startTime,
            endTime = endTime,
            sortDate = sortDate,
            mediaUrl = mediaUrl,
            videoStreamUrl = videoStreamUrl,
            latitude = latitude,
            longitude = longitude,
            shortLink = shortLink,
            customFields = customFields,
            seatStatus = seatStatus,
            seatsTitle = seatsTitle,
            files = files,
            colorString = colorString,
            isAttending = false,
            isPinned = isPinned
        )
    }

    // colorString, the child lists and isAttending have no column here. Saving and loading a
    // Session through this row drops them.
    internal fun toDbSession(session: Session, eventId: String): DbSession.Impl = DbSession.Impl(
        eventId = eventId,
        id = session.id,
        name = session.name,
        description = session.description,
        address = session.address,
        venue = session.venue,
        latitude = session.latitude,
        longitude = session.longitude,
        availableSeats = session.availableSeats,
        sortType = session.eventTypeSort,
        sortDate = session.sortDate,
        rsvpUrl = session.rsvpUrl,
        mediaUrl = session.mediaUrl,
        shortLink = session.shortLink,
        startTime = session.startTime,
        endTime = session.endTime,
        seatStatus = session.seatStatus,
        seatsTitle = session.seatsTitle,
        videoStreamUrl = session.videoStreamUrl,
        isPinned = session.isPinned
    )

    // Path and name are copied from the network file unchanged.
    private fun NetworkFile.toFile(): File =
        File(
            path = path,
            name = name
        )

    // A null field name or value becomes an empty string.
    private fun NetworkCustomField.toCustomField(): CustomField =
        CustomField(
            name = field.orEmpty(),
            value = value.orEmpty()
        )
}
