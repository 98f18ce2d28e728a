/*
 * Keeps a local table of a user's sessions for each event in step with the remote sessions API,
 * and exposes it as Rx streams. Writes call the API first and change the local table only after
 * that call succeeds. Every read maps rows to UserSession through dbUserSessionToUserSession. A
 * full refresh deletes the user's rows for the event and then inserts the fetched list.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.UserSession
import com.ixroro.models.session.UserSessionStatus
import com.ixroro.network.schedule.NetworkAddRemoveSession
import com.ixroro.network.schedule.NetworkUserSession
import com.ixroro.network.schedule.SessionsApi
import com.ixroro.persistence.DbUserSession
import com.ixroro.persistence.UserSessionQueries
import com.ixroro.persistence.listenToChangesUntilDisposed
import com.ixroro.repositories.DisposableRepository
import com.ixroro.utils.Optional
import com.squareup.sqldelight.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class UserSessionRepository @Inject constructor
    (private val sessionsApi: SessionsApi, private val userSessionQueries : UserSessionQueries) :
    DisposableRepository {

    override val queriesWithListeners: MutableList<Pair<Query<Any>, Query.Listener>> = mutableListOf()

    fun fetchUserSessionsForEvent(eventId : String, userId : String) : Completable =
        sessionsApi.fetchMySessions()
            .map { sessionsResponse ->
                sessionsResponse.result.map { networkSession -> networkSession.toUserSession() }
            }.flatMap { userSessions ->
                deleteUserSessionsForUserForEvent(userId = userId, eventId
                = eventId).toSingle { userSessions }
            }.flatMapCompletable { userSessions ->
                Completable.fromCallable {
                    // The transaction groups the inserts, so listeners are told of the batch once
                    // rather than once per row. An empty response leaves the user with no rows for
                    // the event.
                    userSessionQueries.transaction {
                        userSessions.forEach { userSession ->
                            userSessionQueries.insertOrReplace(userSession.toDbUserSession(eventId))
                        }
                    }
                }
            }

    fun addSessionForEventToUserSessions(eventId : String, sessionId : String, userId :
    String) : Completable =
        sessionsApi.addSession(
            sessionId = sessionId
        ).map {
            it.result
        }.flatMapCompletable { addedSession ->
            Completable.fromCallable {
                // The row combines the caller's ids with the status returned by the API.
                userSessionQueries.insertOrReplace(addedSession.toDbUserSession(
                    eventId = eventId,
                    userId = userId,
                    sessionId = sessionId
                ))
            }
        }

    fun removeSessionFromUserSessions(sessionId: String, userId : String) : Completable =
        sessionsApi.deleteSession(sessionId = sessionId)
            .map { it.result }
            .flatMapCompletable { deleteResult ->
                Completable.fromCallable {
                    // This runs only if the API call succeeds. On an API error the Completable
                    // fails with that error and the local row stays.
                    userSessionQueries.deleteForSessionForUser(userId = userId, sessionId = sessionId)
                }
            }

    fun observeUserSessionsForUserForEvent(eventId: String, userId : String) : Observable<List<UserSession>> =
        Observable.create { emitter ->
            val query =
                userSessionQueries.getAllForUserForEvent(userId = userId, eventId = eventId, ::dbUserSessionToUserSession)

            // The listener is kept in queriesWithListeners so the repository can detach it when
            // disposed; it is also removed when the subscriber disposes.
            query.listenToChangesUntilDisposed(emitter, queriesWithListeners) {
                val userSessions = query.executeAsList()
                emitter.onNext(userSessions)
            }

            // Emits the current rows once on subscribe. After that, the listener above re-runs the
            // query and emits on each change.
            emitter.onNext(query.executeAsList())
        }

    fun getUserSessionForUser(sessionId: String, userId : String) : Single<Optional<UserSession>> =
        Single.fromCallable {
            // executeAsOneOrNull returns null when there is no row and throws when there is more
            // than one, which fails the Single.
            val userSession =  userSessionQueries.getAllForUserForSession(userId = userId, sessionId =
            sessionId, ::dbUserSessionToUserSession)
                .executeAsOneOrNull()

            userSession?.let {
                Optional.Value(it)
            } ?: run {
                Optional.NoValue
            }
        }

    fun deleteUserSessionsForEvent(eventId : String) : Completable =
        Completable.fromCallable {
            userSessionQueries.deleteAllForEvent(eventId)
        }

    fun deleteUserSessionsForUserForEvent(eventId: String, userId : String) : Completable =
        Completable.fromCallable {
            userSessionQueries.deleteAllForUserForEvent(eventId = eventId, userId = userId)
        }

    // Null columns become empty strings, eventId is read but dropped, and the status text is
    // parsed back into UserSessionStatus.
    private fun dbUserSessionToUserSession(
        id: String?,
        eventId: String?,
        sessionId : String?,
        status: String?
    ) = UserSession (id.orEmpty(), sessionId.orEmpty(), UserSessionStatus.toUserSessionStatus(status.orEmpty()))

    // The network id becomes the session id, and the user id comes from the response, not from the
    // caller.
    private fun NetworkUserSession.toUserSession() =
        let {
            UserSession(
                userId,
                id, UserSessionStatus.toUserSessionStatus(this.status))
        }

    private fun NetworkAddRemoveSession.toDbUserSession(eventId : String, userId : String,
                                                        sessionId: String) = DbUserSession.Impl(
        userId = userId,
        eventId = eventId,
        sessionId = sessionId,
        status = status
    )

    // status.status stores the status's string form, which dbUserSessionToUserSession parses back
    // on read.
    private fun UserSession.toDbUserSession(eventId: String) = DbUserSession.Impl(
        userId = userId,
        eventId = eventId,
        sessionId = sessionId,
        status = status.status
    )

}
