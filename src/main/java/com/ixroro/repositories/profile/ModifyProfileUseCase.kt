/*
 * Coordinates profile changes by first writing each change to the server through ProfileRepository
 * and then bringing local user and person records in line through the modify use cases. The three
 * current-user toggles load the current user, carry it past the server call, and then apply a
 * local update from the original values to copied ones, timing it with the performance tracker.
 * Every method logs errors, and updateProfile also turns them into a user-facing message.
 */
package com.ixroro.repositories.profile

import com.ixroro.models.auth.User
import com.ixroro.models.user.Person
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.person.ModifyPersonUseCase
import com.ixroro.repositories.user.GetUserUseCase
import com.ixroro.repositories.user.ModifyUserUseCase
import com.ixroro.repositories.user.UserRepository
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.extensions.logError
import io.reactivex.Completable
import javax.inject.Inject

/**
 * This use case encapsulates the various profile related modifications that can be triggered by the user
 */
class ModifyProfileUseCase @Inject constructor(private val profileRepository: ProfileRepository,
                                               private val userRepository: UserRepository,
                                               private val modifyPersonUseCase: ModifyPersonUseCase,
                                               private val getUserUseCase: GetUserUseCase,
                                               private val modifyUserUseCase: ModifyUserUseCase,
                                               private val prefManager: PrefManager,
                                               private val analyticsRecorder: BaseAnalyticsRecorder,
                                               private val performanceTracker: BasePerformanceTracker) {

    /**
     * Updates the user with new profile data and a fresh new user is pulled from the server.
     * That user is then used to update the matching person entry.
     */
    fun updateProfile(currentUser: User, updateData: ProfileUpdateData): Completable {
        // The user returned by the server supplies only the id. fetchUser with the account token
        // runs first, and its result is discarded. getUser then reads the refreshed record, so the
        // person diff compares the caller's currentUser with the refreshed user. The analytics
        // event fires on each subscription, before the server call.
        return profileRepository.updateUser(updateData)
                .doOnSubscribe { analyticsRecorder.recordEvent("update_profile") }
                .flatMap { updatedUser ->
                    userRepository.fetchUser(prefManager.accountToken)
                            .flatMap { userRepository.getUser(updatedUser.id) }
                }
                .flatMapCompletable { updatedUser ->
                    modifyPersonUseCase.updatePerson(currentUser.toPerson(), updatedUser.toPerson())
                }
                .logError()
                .transformErrorToMessage(defaultMessage = "There was an unexpected error trying to save the profile. " +
                        "Please try again at a later time.")
    }

    /**
     * The server call is keyed by the user's email.
     */
    fun updatePrivacyForCurrentUser(isPrivate: Boolean): Completable {
        // toSingle re-emits the loaded user once the server Completable finishes, so the local
        // step receives the same user. A server error skips the local update.
        return getUserUseCase.getCurrentUser()
                .flatMap { user ->
                    profileRepository.updatePrivacy(isPrivate, user.email)
                            .toSingle { user }
                }
                .flatMapCompletable { user ->
                    val originalPerson = user.toPerson()
                    // Each pair passed to the modify use cases is old then new.
                    val originalUser = user
                    // The copies differ from the originals only in isPrivate.
                    val updatedUser = user.copy(isPrivate = isPrivate)
                    val updatedPerson = originalPerson.copy(isPrivate = isPrivate)
                    // mergeArray subscribes to both local updates together and completes once both
                    // complete. An error from either one ends the chain. Tracking starts on
                    // subscription and ends only on completion.
                    Completable.mergeArray(
                        modifyUserUseCase.updateUser(originalUser, updatedUser),
                        modifyPersonUseCase.updatePerson(originalPerson, updatedPerson))
                    .doOnSubscribe { performanceTracker.startNewTracking("UpdatePrivacy") }
                    .doOnComplete { performanceTracker.endTracking("UpdatePrivacy") }

                }
                .logError()
    }

    /**
     * The announcements flag maps to optIns.individualEmails on the local user.
     */
    fun updateEmailAnnouncementsForCurrentUser(on: Boolean): Completable {
        // The nested copy changes one opt-in and keeps the others as loaded.
        return getUserUseCase.getCurrentUser()
                .flatMap { user ->
                    profileRepository.updateEmailAnnouncements(on, user.email)
                            .toSingle { user }
                }
                .flatMapCompletable { user ->
                    modifyUserUseCase.updateUser(user, user.copy(optIns = user.optIns.copy(individualEmails = on)))
                            .doOnSubscribe { performanceTracker.startNewTracking("UpdateEmailAnnouncements") }
                            .doOnComplete { performanceTracker.endTracking("UpdateEmailAnnouncements") }
                }
                .logError()
    }

    /**
     * The server endpoint is the email reminder one, but the local field is
     * optIns.emailNotifications.
     */
    fun updateEmailNotificationsForCurrentUser(on: Boolean): Completable {
        // The flow is the same as the announcements toggle, with a different server call and
        // opt-in field.
        return getUserUseCase.getCurrentUser()
                .flatMap { user ->
                    profileRepository.updateEmailReminder(on, user.email)
                            .toSingle { user }
                }
                .flatMapCompletable { user ->
                    modifyUserUseCase.updateUser(user, user.copy(optIns = user.optIns.copy(emailNotifications = on)))
                            .doOnSubscribe { performanceTracker.startNewTracking("UpdateEmailNotification") }
                            .doOnComplete { performanceTracker.endTracking("UpdateEmailNotification") }
                }
                .logError()
    }

    /**
     * Arguments are positional, so their order must match Person's constructor. The last two are
     * fixed as 0 and an empty list rather than taken from the user.
     */
    private fun User.toPerson() = Person(this.id, username, name, firstName,
            lastName, email, company, position,
            level, location, booth, about, url,
            avatarUrl, facebookUrl, twitterUrl,
            linkedinUrl, instagramUrl, snapchatUrl,
            shortLink, videoStreamUrl, isPrivate, 0, emptyList())

}
