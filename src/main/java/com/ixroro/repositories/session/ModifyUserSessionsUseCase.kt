/*
 * Adds and removes sessions in the current user's session list and keeps the matching attendance
 * records in step, all as Rx Completables. The current user id, and for adds the current event id,
 * are read from user preferences before any repository is touched. Add and remove are timed with
 * the performance tracker and log their errors. Event-wide deletion clears the stored sessions for
 * the current event.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.Session
import com.ixroro.network.error.NetworkErrorType
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class ModifyUserSessionsUseCase @Inject constructor(
    private val userSessionsRepository: UserSessionRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val modifySessionAttendanceUseCase: ModifySessionAttendanceUseCase,
    private val performanceTracker: BasePerformanceTracker) {

    fun addSessionForCurrentEventToUserSessions(session: Session): Completable {
        // Both ids must arrive before anything runs; a blank event id fails the add without any
        // repository call.
        return Singles.zip(
            userPreferencesRepository.getCurrentEventId(),
            userPreferencesRepository.getCurrentUserId()
        ).flatMapCompletable { (eventId, userId) ->
            if (eventId.isNotBlank()) {
                // Attendance is saved only after the repository add completes, so a failed add
                // leaves attendance untouched.
                userSessionsRepository.addSessionForEventToUserSessions(eventId, session.id, userId)
                    .andThen(
                        modifySessionAttendanceUseCase.saveSessionAttendanceForCurrentEvent(session.id, userId)
                    )
                    .doOnSubscribe { performanceTracker.startNewTracking("AddMySession_v2") }
                    .doOnComplete { performanceTracker.endTracking("AddMySession_v2") }
                    .onErrorResumeNext { throwable ->
                        val networkErrorType = NetworkErrorType.getNetworkErrorType(throwable)
                        // A recognised network failure is rethrown as its network error type; any
                        // other error passes through unchanged.
                        Completable.error(networkErrorType ?: throwable)
                    }
            } else {
                Completable.error(Exception("No current event for add session"))
            }
        }.logError()
    }

    fun removeSessionFromUserSessions(session: Session): Completable {
        // The user id is carried through toSingle so the attendance delete can use it; the session
        // is removed before its attendance is deleted.
        return userPreferencesRepository.getCurrentUserId()
            .flatMap { userId ->
                userSessionsRepository.removeSessionFromUserSessions(session.id, userId)
                    .toSingle { userId }
            }
            .flatMapCompletable { userId ->
                modifySessionAttendanceUseCase.deleteSessionAttendanceForCurrentEvent(session.id, userId)
            }
            .doOnSubscribe { performanceTracker.startNewTracking("RemoveMySession_v2") }
            .doOnComplete { performanceTracker.endTracking("RemoveMySession_v2") }
            .logError()
    }

    /**
     * A blank event id completes quietly with nothing deleted; unlike add and remove, this path is
     * neither tracked nor error-logged.
     */
    fun deleteUserSessionsForCurrentEvent(): Completable {
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                if (eventId.isNotBlank()) {
                    userSessionsRepository.deleteUserSessionsForEvent(eventId)
                } else {
                    Completable.complete()
                }
            }
    }
}
