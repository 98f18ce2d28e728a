/*
 * Sends profile edits for the signed-in user and deletes that user's account. updateUser builds a
 * UserUpdateData from two User snapshots and hands it to the repository. deleteCurrentUser reads
 * the stored current user id from preferences and deletes that user. Only after the delete
 * completes does it clear the stored auth through prefManager.
 */
package com.ixroro.repositories.user

import com.ixroro.models.auth.User
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.extensions.changedValueOrNull
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable

import javax.inject.Inject

class ModifyUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val prefManager: PrefManager
) {

    fun updateUser(currentUser: User, updatedUser: User): Completable {
        // The id always comes from currentUser, so updatedUser.id plays no part. Every other field
        // passes through changedValueOrNull with the current value first and the edited value
        // second. The two opt-in flags are read from each user's nested optIns.
        val userUpdateData = UserUpdateData(
            id = currentUser.id,
            username = changedValueOrNull(currentUser.username, updatedUser.username),
            name = changedValueOrNull(currentUser.name, updatedUser.name),
            firstName = changedValueOrNull(currentUser.firstName, updatedUser.firstName),
            lastName = changedValueOrNull(currentUser.lastName, updatedUser.lastName),
            email = changedValueOrNull(currentUser.email, updatedUser.email),
            company = changedValueOrNull(currentUser.company, updatedUser.company),
            position = changedValueOrNull(currentUser.position, updatedUser.position),
            level = changedValueOrNull(currentUser.level, updatedUser.level),
            location = changedValueOrNull(currentUser.location, updatedUser.location),
            booth = changedValueOrNull(currentUser.booth, updatedUser.booth),
            about = changedValueOrNull(currentUser.about, updatedUser.about),
            url = changedValueOrNull(currentUser.url, updatedUser.url),
            avatarUrl = changedValueOrNull(currentUser.avatarUrl, updatedUser.avatarUrl),
            facebookUrl = changedValueOrNull(currentUser.facebookUrl, updatedUser.facebookUrl),
            twitterUrl = changedValueOrNull(currentUser.twitterUrl, updatedUser.twitterUrl),
            linkedinUrl = changedValueOrNull(currentUser.linkedinUrl, updatedUser.linkedinUrl),
            instagramUrl = changedValueOrNull(currentUser.instagramUrl, updatedUser.instagramUrl),
            snapchatUrl = changedValueOrNull(currentUser.snapchatUrl, updatedUser.snapchatUrl),
            shortLink = changedValueOrNull(currentUser.shortLink, updatedUser.shortLink),
            videoStreamUrl = changedValueOrNull(
                currentUser.videoStreamUrl,
                updatedUser.videoStreamUrl
            ),
            isPrivate = changedValueOrNull(currentUser.isPrivate, updatedUser.isPrivate),
            emailNotifications = changedValueOrNull(
                currentUser.optIns.emailNotifications,
                updatedUser.optIns.emailNotifications
            ),
            individualEmails = changedValueOrNull(
                currentUser.optIns.individualEmails,
                updatedUser.optIns.individualEmails
            )
        )

        // The repository's Completable is returned as is. Unlike deleteCurrentUser, nothing here
        // touches prefManager or the preferences repository.
        return userRepository.updateUser(userUpdateData)
    }

    fun deleteCurrentUser(): Completable =
        userPreferencesRepository.getCurrentUserId()
            .flatMapCompletable { userId ->
                userRepository.deleteUser(userId)
            }
            .doOnComplete {
                // Runs only on successful completion, so stored auth stays intact if reading the
                // id or deleting the user fails.
                prefManager.resetAuth()
            }
            .logError()
}
