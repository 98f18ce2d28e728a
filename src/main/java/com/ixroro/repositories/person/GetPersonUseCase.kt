/*
 * Supplies person and role data for the current event by combining the person, role, preference
 * and event-config repositories. fetchAllPeopleForCurrentEvent reads the current event's config
 * and runs one fetch per enabled role together, completing once every fetch has succeeded. The two
 * observe methods start from the stored current event id and then stream from the repositories.
 * The session methods load people by id first and then attach that session's roles to each person.
 * dispose clears the role repository's query listeners.
 */
package com.ixroro.repositories.person

import com.ixroro.models.session.SessionRoles
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.DisposableUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import io.reactivex.rxkotlin.Observables

class GetPersonUseCase @Inject constructor(private val performanceTracker: BasePerformanceTracker,
                                           internal val personRepository: PersonRepository,
                                           internal val personRoleRepository: PersonRoleRepository,
                                           private val userPreferencesRepository: UserPreferencesRepository,
                                           private val getEventConfigUseCase: GetEventConfigUseCase) : DisposableUseCase {

    /**
     * Clears the role repository's query listeners; the shown code keeps no other state of its own
     * to release.
     */
    override fun dispose() {
        personRoleRepository.clearQueryListeners()
    }

    /**
     * Completes when every enabled role list for the current event has been fetched; the fetched
     * lists themselves are not returned. It fails when there is no current event, or as soon as
     * any single role fetch fails, because zip stops on the first error.
     */
    fun fetchAllPeopleForCurrentEvent(): Completable {
        return getEventConfigUseCase.getEventConfigForCurrentEventOptional()
            .flatMapCompletable { configOptional ->
                if (configOptional.hasValue()) {
                    val eventConfig = configOptional.readValueSafe()

                    // Roles whose directory is hidden in the event config are not fetched
                    val fetchArtists = !eventConfig.hideArtistDirectory
                    val fetchAttendees = !eventConfig.hideAttendeeDirectory
                    val fetchExhibitors = !eventConfig.hideExhibitorDirectory
                    val fetchVolunteers = !eventConfig.hideVolunteerDirectory

                    // Moderators, speakers and sponsors have no hide flag and are always fetched,
                    // so allFetchList always holds at least three Singles.
                    val fetchModerators = true
                    val fetchSpeakers = true
                    val fetchSponsors = true

                    val allFetchList = ArrayList<Single<List<Person>>>().apply {
                        if (fetchArtists) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Artist))
                        }
                        if (fetchAttendees) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Attendee))
                        }
                        if (fetchExhibitors) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Exhibitor))
                        }
                        if (fetchModerators) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Moderator))
                        }
                        if (fetchSpeakers) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Speaker))
                        }
                        if (fetchSponsors) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Sponsor))

                        }
                        if (fetchVolunteers) {
                            add(personRepository.fetchPeopleForRoleForEvent(eventConfig.eventId, UserType.Volunteer))
                        }
                    }

                    // zip subscribes to all the role fetches together, and its zipper ignores the
                    // lists and yields Unit. For example, with only the attendee directory hidden,
                    // six fetches run and the result succeeds only after all six succeed.
                    val fetchAllSingle = Single.zip(allFetchList) { _ -> }

                    fetchAllSingle.ignoreElement()
                } else {
                    // An empty config optional means there is no current event, so the method
                    // fails instead of completing without fetching anything.
                    Completable.error(Exception("No current event for fetch all people"))
                }
            }
    }

    /**
     * Reads the current event id once, then hands this use case and personId to
     * PersonForCurrentEventMapper to build the person stream.
     */
    fun observePersonForCurrentEvent(personId: String): Observable<Person> {
        return userPreferencesRepository.getCurrentEventId()
                .flatMapObservable(PersonForCurrentEventMapper(this, personId))
                .logError()
    }

    /**
     * People are loaded first, then all roles for the given sessions are fetched, and
     * PeopleWithRolesMapper merges them into those people.
     */
    fun getPeopleForSessions(sessionIds: List<String>, personIds: List<String>): Single<List<Person>> {
        return personRepository.getPeopleForIds(personIds).flatMap { people ->
            personRoleRepository.getAllRolesForSessions(sessionIds).map(PeopleWithRolesMapper(people))
        }
    }

    /**
     * Each person ends up with exactly one SessionRoles entry for sessionId, which replaces any
     * roles they already had. A person with no entry in roleMap gets an empty role set rather than
     * being dropped.
     */
    fun getPeopleForSession(sessionId: String, ids: List<String>): Single<List<Person>> {
        return personRepository.getPeopleForIds(ids).flatMap { people ->
            personRoleRepository.getAllRolesForSession(sessionId).map { roleMap ->
                people.map { person ->
                    val roles = roleMap[person.id] ?: setOf()
                    person.copy(roles = listOf(SessionRoles(sessionId, roles)))
                }
            }
        }
    }

    /**
     * combineLatest waits until all six role observables have emitted, then re-emits whenever any
     * of them changes. Moderators are not checked here even though they are always fetched.
     * Tracking starts on subscribe, and endTracking is called on every emission, not only the
     * first.
     */
    fun observeUserTypesWithPeopleForCurrentEvent(): Observable<List<UserType>> {
        return userPreferencesRepository.getCurrentEventId()
                .doOnSubscribe {
                    performanceTracker.startNewTracking("GetDirectoryRoles_v2")
                }
                .map(EventIdMapper)
                .flatMapObservable { eventId ->
                    Observables.combineLatest(
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Artist.role),
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Attendee.role),
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Exhibitor.role),
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Speaker.role),
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Sponsor.role),
                            personRoleRepository.observeHasPersonInRoleForEvent(eventId, UserType.Volunteer.role)
                    ) { hasArtists, hasAttendees, hasExhibitors, hasSpeakers, hasSponsors, hasVolunteers ->
                        RolesWithPeople(
                                hasArtists,
                                hasAttendees,
                                hasExhibitors,
                                hasSpeakers,
                                hasSponsors,
                                hasVolunteers
                        )
                    }
                }
                .map(RoleListMapper)
                .doOnNext {
                    performanceTracker.endTracking("GetDirectoryRoles_v2")
                }
                .logError()
    }

    /**
     * Holds one flag per directory role from the combineLatest; RoleListMapper turns it into the
     * emitted UserType list.
     */
    internal data class RolesWithPeople(val hasArtists: Boolean,
                                        val hasAttendees: Boolean,
                                        val hasExhibitors: Boolean,
                                        val hasSpeakers: Boolean,
                                        val hasSponsors: Boolean,
                                        val hasVolunteers: Boolean)

    /**
     * Pairs a session id with a mutable set of role names.
     */
    internal data class MutableSessionRoles(val sessionId: String,
                                            val roles: MutableSet<String>)
}
