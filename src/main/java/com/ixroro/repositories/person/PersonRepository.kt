/*
 * Fetches the people who hold a role from the user API, records their role links, and caches them
 * in the local person table; it then serves reads, updates and deletes from that table as Rx
 * types. fetchPeopleForRoleForEvent runs in a fixed order: the network fetch with fields chosen
 * per role, then role saving through PersonRoleRepository, then one transaction that writes every
 * person. Each database step is wrapped in fromCallable, so nothing touches the database until the
 * result is subscribed.
 */
package com.ixroro.repositories.person

import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.network.user.RoleResponse
import com.ixroro.network.user.UserApi
import com.ixroro.persistence.PersonQueries
import com.ixroro.repositories.person.role.PersonRole
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.utils.dbPersonToPerson
import com.ixroro.repositories.utils.toDbPerson
import com.ixroro.repositories.utils.toPerson
import com.ixroro.utils.extensions.toLongValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class PersonRepository @Inject constructor(
    private val userApi: UserApi,
    internal val personQueries: PersonQueries,
    private val personRoleRepository: PersonRoleRepository
) {
    fun fetchPeopleForRoleForEvent(eventId: String, userType: UserType): Single<List<Person>> =
        userApi.fetchUsersForRole(role = userType.role, queryFields = getQueryFieldsForUserType(userType))
            .flatMap { savePeopleForRolesForEvent(eventId, it, userType).toSingle { it } }
            .map { response -> response.result.map { it.toPerson() } }
            .flatMap { people ->
                Single.fromCallable {
                    // All inserts share one transaction, and insert-or-replace overwrites a person
                    // already cached under the same row instead of adding a second one.
                    personQueries.transaction {
                        people.forEach {
                            personQueries.insertOrReplacePerson(it.toDbPerson())
                        }
                    }

                    people
                }
            }

    fun getAllPeople(): Single<List<Person>> =
        Single.fromCallable {
            personQueries.getAll(::dbPersonToPerson).executeAsList()
        }

    fun getPerson(id: String): Single<Person> =
        Single.fromCallable {
            // executeAsOne fails when no row matches, so an unknown id makes the Single emit an
            // error rather than a value.
            personQueries.get(id, ::dbPersonToPerson).executeAsOne()
        }

    // Large id lists are queried in chunks of 980 ids.
    fun getPeopleForIds(ids: List<String>): Single<List<Person>> =
        when {
            // Only lists longer than 980 are split: 2000 ids become chunks of 980, 980 and 40,
            // giving three queries whose lists are flattened into one. A list of exactly 980 ids
            // takes the single-query branch.
            ids.size > 980 -> Observable.fromIterable(ids.chunked(size = 980))
                .flatMapSingle { chunkedIds ->
                    Single.fromCallable {
                        personQueries.getAllForIds(chunkedIds, ::dbPersonToPerson).executeAsList()
                    }
                }
                .toList()
                .map { results -> results.flatten() }
            else -> Single.fromCallable {
                personQueries.getAllForIds(ids, ::dbPersonToPerson).executeAsList()
            }
        }

    fun updatePerson(update: PersonUpdate): Completable =
        Completable.fromCallable {
            with(update) {
                // The row is matched by id, and every column is written from the update as given;
                // isPrivate is stored as a Long, and a null customOrder is passed as null.
                personQueries.update(
                    username = username,
                    name = name,
                    first_name = firstName,
                    last_name = lastName,
                    email = email,
                    company = company,
                    position = position,
                    level = level,
                    location = location,
                    booth = booth,
                    about = about,
                    url = url,
                    avatar = avatarUrl,
                    twitter_uid = twitterUrl,
                    fb_uid = facebookUrl,
                    li_uid = linkedinUrl,
                    instragram_handle = instagramUrl,
                    snapchat_handle = snapchatUrl,
                    shortlink = shortLink,
                    video_stream = videoStreamUrl,
                    privacy_mode = isPrivate.toLongValue(),
                    custom_order = customOrder?.toLong(),
                    id = id
                )
            }
        }

    // Large id lists are deleted in chunks of 980 ids.
    fun deletePeople(ids: List<String>): Completable =
        when {
            // Each chunk is deleted by its own call with no shared transaction, so an error in a
            // later chunk leaves the earlier chunks already deleted.
            ids.size > 980 ->
                Observable.fromIterable(ids.chunked(980))
                    .flatMapCompletable { chunkedIds ->
                        Completable.fromCallable { personQueries.deletePersons(chunkedIds) }
                    }

            else -> Completable.fromCallable { personQueries.deletePersons(ids) }
        }

    private fun savePeopleForRolesForEvent(eventId: String, response: RoleResponse, userType: UserType) =
        when (userType) {
            // Attendees get one PersonRole per listed session, so an attendee with no sessions
            // gets none; other types get exactly one row with an empty session id. A missing
            // person id is stored as "".
            UserType.Attendee ->
                personRoleRepository.savePersonRoles(response.result.flatMap { person ->
                    person.sessions.map { PersonRole(eventId, it, person.id ?: "", userType.role) }
                })
            else ->
                personRoleRepository.savePersonRoles(response.result.map { person ->
                    PersonRole(eventId, "", person.id ?: "", userType.role)
                })
        }

    /**
     * The attendee field list adds sessions, privacy_mode and lastactive. Without sessions, the
     * attendee branch of savePeopleForRolesForEvent would have no sessions to map.
     */
    private fun getQueryFieldsForUserType(userType: UserType) =
        when (userType) {
            is UserType.Attendee -> ATTENDEE_QUERY_FIELDS
            else -> BASE_USER_QUERY_FIELDS
        }

    companion object {
        private const val ATTENDEE_QUERY_FIELDS =
            "id,level,username,name,first_name,last_name,email,company,position,location,about,url,avatar,booth,twitter_uid,fb_uid,li_uid,fsq_uid,joined,role,video_stream,socialurls,shortlink,sessions,privacy_mode,lastactive,customorder"

        private const val BASE_USER_QUERY_FIELDS =
            "id,level,username,name,first_name,last_name,email,company,position,location,about,url,avatar,booth,twitter_uid,fb_uid,li_uid,fsq_uid,joined,role,video_stream,socialurls,shortlink,customorder"
    }
}
