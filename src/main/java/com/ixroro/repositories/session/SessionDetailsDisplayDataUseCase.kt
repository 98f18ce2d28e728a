/*
 * Works out which video stream state to show for a session. It reads the current user id and
 * checks whether that user holds the attendee role for the session. It then tests the privacy
 * rules: a stream URL, time before start, registration and sign-in. The first unmet rule picks a
 * locked state, and the stream is shown only when all of them pass.
 */
package com.ixroro.repositories.session

import com.ixroro.models.event.VideoStreamPrivacy
import com.ixroro.models.media.VideoStreamData
import com.ixroro.models.session.Session
import com.ixroro.models.user.UserType
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.person.role.PersonRoleRepository
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.logError

import io.reactivex.Single

import javax.inject.Inject

class SessionDetailsDisplayDataUseCase @Inject constructor(
    private val accountManager: AccountManager,
    private val personRoleRepository: PersonRoleRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val timeBuilder: TimeBuilder) {

    fun getVideoStreamData(session: Session, videoStreamPrivacy: VideoStreamPrivacy): Single<VideoStreamData> {
        // Finding any person id with the attendee role for this user and session counts as being
        // registered for it.
        return userPreferencesRepository.getCurrentUserId()
            .flatMap { userId ->
                personRoleRepository.getAllPersonIdsForPersonForRoleForSession(
                    session.id, userId, UserType.Attendee.role, 1L)
            }
            .map { it.isNotEmpty() }
            .map { isUserRegisteredForSession ->
                val isVideoAvailable: Boolean = session.videoStreamUrl.isNotBlank()
                val signInSatisfied =
                    isSignInSatisfied(videoStreamPrivacy, session)
                val sessionRegisteredSatisfied =
                    isSessionRegisteredSatisfied(videoStreamPrivacy, isUserRegisteredForSession)
                val timeSatisfied =
                    isTimeToShowSatisfied(videoStreamPrivacy, session.startTime)

                // Order sets precedence: a missing URL wins over every lock, then time, then
                // registration, then sign-in, so a signed-out, unregistered user who is too early
                // sees LockedByTime.
                when {
                    isVideoAvailable.not() -> VideoStreamData.NoVideoStream
                    !timeSatisfied -> VideoStreamData.LockedByTime(videoStreamPrivacy.minTimeBeforeSessionStart)
                    !sessionRegisteredSatisfied -> VideoStreamData.LockedByRegistration
                    !signInSatisfied -> VideoStreamData.LockedBySignIn
                    else -> VideoStreamData.ShowVideoStream(session.videoStreamUrl)
                }
            }
            .logError()
    }

    private fun isSignInSatisfied(
        videoStreamPrivacy: VideoStreamPrivacy,
        session: Session
    ): Boolean {
        // A pinned session passes the sign-in rule even for a signed-out user.
        return videoStreamPrivacy.requireSignIn.not() || accountManager.isSignedIn() || session.isPinned
    }

    private fun isSessionRegisteredSatisfied(
        videoStreamPrivacy: VideoStreamPrivacy,
        isUsersSession: Boolean
    ): Boolean {
        // When registration is not required, the attendee lookup still runs but its result is
        // ignored.
        return if (videoStreamPrivacy.requireRegisteredToSession) isUsersSession else true
    }

    // A negative minimum time means the stream is not restricted by time.
    private fun isTimeToShowSatisfied(
        videoStreamPrivacy: VideoStreamPrivacy,
        sessionStartTime: Long
    ): Boolean {
        return if (videoStreamPrivacy.minTimeBeforeSessionStart >= 0L) {
            // Both values are compared directly, so they must share units. With a start in 600000
            // ms and a minimum of 900000, 600000 < 900000 passes; with a start in 1200000 it
            // fails. After the start the difference is negative, so it always passes, and a
            // minimum of 0 passes only once the start has gone by.
            sessionStartTime - timeBuilder.getCurrentTimeInMillis() < videoStreamPrivacy.minTimeBeforeSessionStart
        } else {
            true
        }
    }
}
