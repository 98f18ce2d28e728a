/*
 * Builds a change set from two snapshots of a person and sends it to the person repository with
 * performance tracking, and also clears the current event's people data. The update path compares
 * each field pair, wraps the results in a PersonUpdate and times the repository call. The removal
 * path reads the current event id, then that event's person ids, then every role of those people.
 * It then deletes the event's roles together with the people who have no role in any other event.
 */
package com.ixroro.repositories.person

import com.ixroro.models.user.Person
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.changedValueOrNull
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ModifyPersonUseCase @Inject constructor(
    private val personRepository: PersonRepository,
    private val personRoleRepository: PersonRoleRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val performanceTracker: BasePerformanceTracker
) {
    /**
     * The id comes from currentPerson, so the update targets the existing record even if
     * updatedPerson carries another id; every other field is whatever changedValueOrNull yields
     * for the matching pair.
     */
    fun updatePerson(currentPerson: Person, updatedPerson: Person): Completable {

        val personUpdate = PersonUpdate(
            id = currentPerson.id,
            username = changedValueOrNull(currentPerson.username, updatedPerson.username),
            name = changedValueOrNull(currentPerson.name, updatedPerson.name),
            firstName = changedValueOrNull(currentPerson.firstName, updatedPerson.firstName),
            lastName = changedValueOrNull(currentPerson.lastName, updatedPerson.lastName),
            email = changedValueOrNull(currentPerson.email, updatedPerson.email),
            company = changedValueOrNull(currentPerson.company, updatedPerson.company),
            position = changedValueOrNull(currentPerson.position, updatedPerson.position),
            level = changedValueOrNull(currentPerson.level, updatedPerson.level),
            location = changedValueOrNull(currentPerson.location, updatedPerson.location),
            booth = changedValueOrNull(currentPerson.booth, updatedPerson.booth),
            about = changedValueOrNull(currentPerson.about, updatedPerson.about),
            url = changedValueOrNull(currentPerson.url, updatedPerson.url),
            avatarUrl = changedValueOrNull(currentPerson.avatarUrl, updatedPerson.avatarUrl),
            facebookUrl = changedValueOrNull(currentPerson.facebookUrl, updatedPerson.facebookUrl),
            twitterUrl = changedValueOrNull(currentPerson.twitterUrl, updatedPerson.twitterUrl),
            linkedinUrl = changedValueOrNull(currentPerson.linkedinUrl, updatedPerson.linkedinUrl),
            instagramUrl = changedValueOrNull(
                currentPerson.instagramUrl,
                updatedPerson.instagramUrl
            ),
            snapchatUrl = changedValueOrNull(currentPerson.snapchatUrl, updatedPerson.snapchatUrl),
            shortLink = changedValueOrNull(currentPerson.shortLink, updatedPerson.shortLink),
            videoStreamUrl = changedValueOrNull(
                currentPerson.videoStreamUrl,
                updatedPerson.videoStreamUrl
            ),
            isPrivate = changedValueOrNull(currentPerson.isPrivate, updatedPerson.isPrivate),
            customOrder = changedValueOrNull(currentPerson.customOrder, updatedPerson.customOrder)
        )

        // Tracking starts when the returned Completable is subscribed and ends only on completion;
        // doOnComplete does not run on error, so endTracking is skipped when the update fails.
        return personRepository.updatePerson(personUpdate).doOnSubscribe {
            performanceTracker.startNewTracking("UpdateUser_v2")
        }.doOnComplete {
            performanceTracker.endTracking("UpdateUser_v2")
        }
    }

    fun removePeopleForCurrentEvent(): Completable {
        // Each stage passes the event id along in a Pair because later stages need it next to the
        // fetched data; a blank id skips the person-id lookup and carries on with an empty list.
        return userPreferencesRepository.getCurrentEventId().flatMap { eventId ->
            if (eventId.isBlank()) {
                Single.just(Pair("", listOf()))
            } else {
                personRoleRepository.getAllPersonIdsForEvent(eventId).map { Pair(eventId, it) }
            }
        }.flatMap { (eventId, personIds) ->
            personRoleRepository.getAllForPeople(personIds).map { Pair(eventId, it) }
        }.flatMapCompletable { (eventId, roles) ->

            // People whose roles are all in this event are only part of it and get deleted too
            Completable.mergeArray(
                personRoleRepository.deleteAllForEvent(eventId),
                roles.groupBy {
                    // The roles list holds every role of these people in any event, so each group
                    // shows all of one person's roles.
                    it.personId
                }.filter {
                    // Removing this event's roles leaves such a person with none, however many
                    // sessions they had here; a role in another event keeps the person.
                    it.value.all { role -> role.eventId == eventId }
                }.let {
                    // Example: A has roles only in E, and B has roles in E and F, so only A's id
                    // reaches deletePeople. The roles were read before mergeArray subscribes, so
                    // deleting this event's roles at the same time does not change who is chosen.
                    personRepository.deletePeople(it.keys.toList())
                })
        }
    }
}
