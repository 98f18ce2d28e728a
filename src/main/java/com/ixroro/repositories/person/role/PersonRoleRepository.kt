/*
 * Wraps the generated person-role queries in RxJava types: one-shot reads return Single, writes
 * return Completable, and live reads return Observable. Row queries turn rows into PersonRole
 * through dbPersonRoleToPersonRole, and inserts turn PersonRole back into DbPersonRole.Impl
 * through toDbPersonRole. Live reads emit the current result once, then run the query again and
 * emit each time it reports a change; most of them store their query and listener pair in the
 * shared queriesWithListeners list. Methods taking a list of person ids split it into chunks of
 * 980 when it holds more than that. All database work is deferred until subscription, and no
 * scheduler is chosen here.
 */
package com.ixroro.repositories.person.role

import com.ixroro.persistence.DbPersonRole
import com.ixroro.persistence.PersonRoleQueries
import com.ixroro.persistence.listenToChanges
import com.ixroro.persistence.listenToChangesUntilDisposed
import com.ixroro.repositories.DisposableRepository
import com.squareup.sqldelight.Query

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Gets its only dependency, the generated query object, through constructor injection.
 */
class PersonRoleRepository @Inject constructor(
    private val personRoleQueries: PersonRoleQueries
) : DisposableRepository {
    /**
     * Every subscription to observeAllSessionIdsForPersonForEvent,
     * observeAllPersonIdsForRoleForEvent, observeAllPersonIdsForRoleForSession,
     * observeAllRolesForPersonForEvent or observeHasPersonInRoleForEvent adds one pair here;
     * nothing in this class removes pairs. observeAllForEvent hands the list to
     * listenToChangesUntilDisposed instead of adding to it directly.
     */
    override val queriesWithListeners: MutableList<Pair<Query<Any>, Query.Listener>> = mutableListOf()

    /**
     * Returns every mapped row for the given people; lists of up to 980 ids run as one query, and
     * longer lists run one query per chunk.
     */
    fun getAllForPeople(personIds: List<String>) : Single<List<PersonRole>> {
        // Large id lists are queried in chunks to keep the number of bound parameters small
        if (personIds.size > 980) {
            // For 2000 ids, chunked(980) gives chunks of 980, 980 and 40, so three queries run and
            // toList collects three lists that flatten into one. The order of chunks in the result
            // follows the order in which flatMapSingle receives them.
            return Observable.fromIterable(personIds.chunked(980))
                .flatMapSingle { chunkedIds ->
                    Single.fromCallable {
                        personRoleQueries
                            .getAllForPersons(
                                personIds = chunkedIds,
                                mapper = this::dbPersonRoleToPersonRole
                            )
                            .executeAsList()
                    }
                }
                .toList()
                .map { chunkedPersonRole ->
                    chunkedPersonRole.flatten()
                }
        } else {
            // Exactly 980 ids or fewer take this path as a single query.
            return Single.fromCallable {
                personRoleQueries
                    .getAllForPersons(
                        personIds = personIds,
                        mapper = this::dbPersonRoleToPersonRole
                    )
                    .executeAsList()
            }
        }
    }

    /**
     * Emits the event's roles on subscription and again on every change notification from the
     * query, never completing on its own.
     */
    fun observeAllForEvent(eventId: String) : Observable<List<PersonRole>> {
        return Observable.create { observer ->
            val query = personRoleQueries.getAllForEvent(
                eventId = eventId,
                mapper = this::dbPersonRoleToPersonRole
            )

            // The listener is set up before the first emission, so a change that lands between the
            // two still produces a later emission.
            query.listenToChangesUntilDisposed(observer, queriesWithListeners) {
                observer.onNext(query.executeAsList())
            }

            // Initial value, read synchronously on the subscribing thread.
            observer.onNext(query.executeAsList())
        }
    }

    /**
     * One-shot read of the mapped rows for a session.
     */
    fun getAllForSession(sessionId: String) : Single<List<PersonRole>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllForSession(
                    sessionId = sessionId,
                    mapper = this::dbPersonRoleToPersonRole
                )
                .executeAsList()
        }
    }

    /**
     * Emits the raw session id strings for one person in one event; this query takes no mapper.
     */
    fun observeAllSessionIdsForPersonForEvent(eventId: String, personId: String) : Observable<List<String>> {
        return Observable.create { observer ->
            val query = personRoleQueries
                .getAllSessionIdsForPersonForEvent(
                    eventId = eventId,
                    personId = personId
                )

            // The listener calls executeAsList again on each change and emits the whole fresh
            // list, not a difference.
            queriesWithListeners.add(query to query.listenToChanges {
                observer.onNext(query.executeAsList())
            })

            observer.onNext(query.executeAsList())
        }
    }

    /**
     * One-shot read of person ids linked to the event, returned exactly as the query yields them.
     */
    fun getAllPersonIdsForEvent(eventId: String) : Single<List<String>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllPersonIdsForEvent(
                    eventId = eventId
                )
                .executeAsList()
        }
    }

    /**
     * One-shot counterpart of observeAllPersonIdsForRoleForEvent, running the same query once.
     */
    fun getAllPersonIdsForRoleForEvent(eventId: String, role: String) : Single<List<String>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllPersonIdsForRoleForEvent(
                    eventId = eventId,
                    role = role
                )
                .executeAsList()
        }
    }

    /**
     * Live version of getAllPersonIdsForRoleForEvent; each change triggers a full query run and a
     * new emission.
     */
    fun observeAllPersonIdsForRoleForEvent(eventId: String, role: String) : Observable<List<String>> {
        return Observable.create { observer ->
            val query = personRoleQueries
                .getAllPersonIdsForRoleForEvent(
                    eventId = eventId,
                    role = role
                )

            queriesWithListeners.add(query to query.listenToChanges {
                observer.onNext(query.executeAsList())
            })

            observer.onNext(query.executeAsList())
        }
    }

    /**
     * One-shot read of the person ids for a session.
     */
    fun getAllPersonIdsForSession(sessionId: String) : Single<List<String>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllPersonIdsForSession(
                    sessionId = sessionId
                )
                .executeAsList()
        }
    }

    /**
     * Same listen-then-emit pattern as observeAllPersonIdsForRoleForEvent, keyed by session
     * instead of event.
     */
    fun observeAllPersonIdsForRoleForSession(sessionId: String, role: String) : Observable<List<String>> {
        return Observable.create { observer ->
            val query = personRoleQueries
                .getAllPersonIdsForRoleForSession(
                    sessionId = sessionId,
                    role = role
                )

            queriesWithListeners.add(query to query.listenToChanges {
                observer.onNext(query.executeAsList())
            })

            observer.onNext(query.executeAsList())
        }
    }

    /**
     * The default limit of Long.MAX_VALUE sets no practical cap; passing 1 returns at most one id,
     * which is enough to test whether a matching row exists.
     */
    fun getAllPersonIdsForPersonForRoleForSession(sessionId: String, personId: String, role: String, limit: Long = Long.MAX_VALUE) : Single<List<String>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllPersonIdForPersonForRoleForSession(
                    sessionId = sessionId,
                    personId = personId,
                    role = role,
                    limit = limit
                )
                .executeAsList()
        }
    }

    /**
     * toSet drops repeated roles, so a person holding "speaker" in two sessions of the event
     * yields one "speaker".
     */
    fun observeAllRolesForPersonForEvent(eventId: String, personId: String) : Observable<Set<String>> {
        return Observable.create { observer ->
            val query = personRoleQueries
                .getAllRolesForPersonForEvent(
                    eventId = eventId,
                    personId = personId
                )

            queriesWithListeners.add(query to query.listenToChanges {
                observer.onNext(query.executeAsList().toSet())
            })

            observer.onNext(query.executeAsList().toSet())
        }
    }

    /**
     * Builds a map from person id to role set; for rows (p1, speaker), (p1, host), (p2, speaker)
     * the result is {p1: {speaker, host}, p2: {speaker}}. People without rows are absent from the
     * map rather than mapped to an empty set.
     */
    fun getAllRolesForPeopleForEvent(eventId: String, personIds: List<String>) : Single<Map<String, Set<String>>> {
        // Large id lists are queried in chunks to keep the number of bound parameters small
        if (personIds.size > 980) {
            // Chunk results are flattened before grouping, so a person id repeated in the input
            // across two chunks still ends up with one merged role set.
            return Observable.fromIterable(personIds.chunked(980))
                .flatMapSingle { chunkedIds ->
                    Single.fromCallable {
                            personRoleQueries
                                .getAllRolesForPeopleForEvent(
                                    eventId = eventId,
                                    personIds = chunkedIds
                                )
                                .executeAsList()
                        }
                }
                .toList()
                .map { chunkedPersonRole ->
                    chunkedPersonRole
                        .flatten()
                        .groupBy { it.personId }
                        .map { it.key to it.value.map { it.role }.toSet() }
                        .toMap()
                }
        } else {
            // Up to 980 ids: one query, grouped the same way as the chunked path.
            return Single.fromCallable {
                personRoleQueries
                    .getAllRolesForPeopleForEvent(
                        eventId = eventId,
                        personIds = personIds
                    )
                    .executeAsList()
                    .groupBy { it.personId }
                    .map { it.key to it.value.map { it.role }.toSet() }
                    .toMap()
            }
        }
    }

    /**
     * Same person-to-role-set grouping as getAllRolesForPeopleForEvent, but over every row of one
     * session.
     */
    fun getAllRolesForSession(sessionId: String) : Single<Map<String, Set<String>>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllRolesForPeopleForSession(
                    sessionId = sessionId
                )
                .executeAsList()
                .groupBy { it.personId }
                .map { it.key to it.value.map { it.role }.toSet() }
                .toMap()
        }
    }

    /**
     * All session ids go into a single query; unlike the person-id methods, this list is not
     * chunked.
     */
    fun getAllRolesForSessions(sessionIds: List<String>) : Single<List<PersonRole>> {
        return Single.fromCallable {
            personRoleQueries
                .getAllRolesForSessions(
                    sessionIds = sessionIds,
                    mapper = this::dbPersonRoleToPersonRole
                )
                .executeAsList()
        }
    }

    /**
     * The query is capped at one row, so each check reads at most one row. True or false is
     * emitted after every change, even when the value is the same as before.
     */
    fun observeHasPersonInRoleForEvent(eventId: String, role: String) : Observable<Boolean> {
        return Observable.create { observer ->
            val query = personRoleQueries
                .getAllForRoleForEvent(
                    eventId = eventId,
                    role = role,
                    limit = 1
                )

            queriesWithListeners.add(query to query.listenToChanges {
                observer.onNext(query.executeAsList().isNotEmpty())
            })

            observer.onNext(query.executeAsList().isNotEmpty())
        }
    }

    /**
     * Inserts one row built from the PersonRole when the Completable is subscribed.
     */
    fun savePersonRole(personRole: PersonRole) : Completable {
        return Completable.fromCallable {
            personRoleQueries.insertPersonRole(personRole.toDbPersonRole())
        }
    }

    /**
     * Running all inserts inside one transaction makes them commit together; if an insert throws,
     * the transaction rolls back and the Completable reports the error.
     */
    fun savePersonRoles(personRoles: List<PersonRole>) : Completable {
        return Completable.fromCallable {
            personRoleQueries.transaction {
                personRoles.forEach {
                    personRoleQueries.insertPersonRole(it.toDbPersonRole())
                }
            }
        }
    }

    /**
     * Removes every person-role row for the event.
     */
    fun deleteAllForEvent(eventId: String) : Completable {
        return Completable.fromCallable {
            personRoleQueries
                .deleteAllForEvent(
                    eventId = eventId
                )
        }
    }

    /**
     * Deletes the given people's rows for one role in one event, chunked like the reads above.
     */
    fun deleteAllForPeopleForRoleForEvent(eventId: String, personIds: List<String>, role: String) : Completable {
        // Large id lists are deleted in chunks to keep the number of bound parameters small
        if (personIds.size > 980) {
            // Each chunk is its own delete outside any shared transaction, so if one chunk fails,
            // deletes from chunks that already ran stay applied. The Completable completes only
            // after every chunk completes.
            return Observable.fromIterable(personIds.chunked(980))
                .flatMapCompletable { chunkedIds ->
                    Completable.fromCallable {
                            personRoleQueries.deleteAllForPeopleForRoleForEvent(
                                eventId = eventId,
                                personIds = chunkedIds,
                                role = role
                            )
                        }
                }
        } else {
            return Completable.fromCallable {
                personRoleQueries.deleteAllForPeopleForRoleForEvent(
                    eventId = eventId,
                    personIds = personIds,
                    role = role
                )
            }
        }
    }

    /**
     * Matches on session, person and role only; the eventId of the passed PersonRole is not used.
     */
    fun deleteForPersonForRoleForSession(personRole: PersonRole) : Completable {
        return Completable.fromCallable {
            personRoleQueries
                .deleteForPersonForRoleForSession(
                    sessionId = personRole.sessionId,
                    personId = personRole.personId,
                    role = personRole.role
                )
        }
    }

    /**
     * Passed as the mapper to the row queries; it receives the four column values and builds a
     * PersonRole from them.
     */
    private fun dbPersonRoleToPersonRole(eventId: String, sessionId: String, personId: String, role: String): PersonRole {
        return PersonRole(
            eventId = eventId,
            sessionId = sessionId,
            personId = personId,
            role = role
        )
    }

    /**
     * Builds the generated row type that insertPersonRole takes, copying the four fields one to
     * one.
     */
    private fun PersonRole.toDbPersonRole(): DbPersonRole.Impl {
        return DbPersonRole.Impl(
            eventId = eventId,
            sessionId = sessionId,
            personId = personId,
            role = role
        )
    }
}
