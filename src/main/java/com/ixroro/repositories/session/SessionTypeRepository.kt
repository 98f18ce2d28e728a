/*
 * Loads, observes, saves and deletes the session types attached to sessions, wrapping each
 * generated query in an RxJava type so no database work happens until subscription. Every row read
 * is mapped into a private pairing of session id and SessionType, which is then either flattened
 * to a list or grouped by session id.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.SessionType
import com.ixroro.models.session.SessionTypeType
import com.ixroro.persistence.DbSessionType
import com.ixroro.persistence.SessionTypeQueries
import com.ixroro.persistence.listenToChangesUntilDisposed
import com.ixroro.repositories.DisposableRepository
import com.squareup.sqldelight.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SessionTypeRepository @Inject constructor(private val sessionTypeQueries: SessionTypeQueries) : DisposableRepository {

    /**
     * Each listener registered by an observe call is kept here so the repository can detach it
     * later; an entry is removed when its subscriber disposes.
     */
    override val queriesWithListeners: MutableList<Pair<Query<Any>, Query.Listener>> = mutableListOf()

    fun getSessionTypeForSession(sessionId: String): Single<List<SessionType>> {
        return Single.fromCallable {
            // The mapper turns each row as it is read, and the map after executeAsList drops the
            // session id so only the types are returned.
            sessionTypeQueries.getAllForSession(sessionId, mapper = ::dbSessionTypeToSessionType)
                    .executeAsList()
                    .map { it.sessionType }
        }
    }

    fun observeSessionTypesForSessions(sessionIds: List<String>): Observable<Map<String, List<SessionType>>> = Observable.create<Map<String, List<SessionType>>> { emitter ->
        val query = sessionTypeQueries.getAllForSessions(sessionIds, mapper = ::dbSessionTypeToSessionType)
        // Re-emit the grouped types whenever the underlying query changes
        query.listenToChangesUntilDisposed(emitter, queriesWithListeners) {
            emitter.onNext(
                    query.executeAsList()
                            .groupBy({ it.sessionId }, { it.sessionType })
            )
        }

        // The listener is registered before this first emission, so a change landing in between
        // causes an extra emission rather than a missed one. Grouping rows (s1,A),(s1,B),(s2,C)
        // yields {s1=[A,B], s2=[C]}, and a requested session with no rows has no key.
        emitter.onNext(
                query.executeAsList()
                        .groupBy({ it.sessionId }, { it.sessionType })
        )
    }

    fun saveSessionTypes(types: Map<String, List<SessionType>>): Completable {
        return Completable.fromCallable {
            // All inserts run in one transaction, so an exception from any insert rolls back the
            // whole batch.
            sessionTypeQueries.transaction {
                types.forEach { (sessionId, types) ->
                    types.forEach { sessionType ->
                        sessionTypeQueries.insert(sessionType.toDbSessionType(sessionId))
                    }
                }
            }
        }
    }

    fun deleteSessionTypesForSessions(sessionIds: List<String>): Completable {
        return Completable.fromCallable { sessionTypeQueries.deleteAllForSessions(sessionIds) }
    }

    /**
     * Null columns become empty strings, so a row with a null value yields a SessionType whose
     * value is "".
     */
    private fun dbSessionTypeToSessionType(sessionId: String?, type: String?, value: String?): SessionTypeWithId {
        return SessionTypeWithId(
                sessionId = sessionId.orEmpty(),
                sessionType = SessionType(SessionTypeType.toSessionTypeType(type.orEmpty()), value.orEmpty())
        )
    }

    private fun SessionType.toDbSessionType(sessionId: String) = DbSessionType.Impl(sessionId, type.type, value)

    private data class SessionTypeWithId(val sessionId: String, val sessionType: SessionType)
}
