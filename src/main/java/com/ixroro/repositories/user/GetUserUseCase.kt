/*
 * Loads the signed-in user and records it as the current user. fetchCurrentUser uses the stored
 * account token to fetch the user's id, then saves that id in preferences. It reads the user back
 * through getCurrentUser and hands it to analytics, so the saved id must be in place before the
 * read. A non-blank baseUrl replaces the URL provider's base URL for the length of this chain, and
 * the old one is restored afterwards.
 */
package com.ixroro.repositories.user

import com.ixroro.models.auth.User
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.UrlProvider
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.repositories.preferences.UserPreferencesUpdateData

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val userRepository: UserRepository,
    private val prefManager: PrefManager,
    private val urlProvider: UrlProvider,
    private val analyticsRecorder: BaseAnalyticsRecorder
) {

    fun fetchCurrentUser(baseUrl: String): Completable =
        userRepository.fetchUser(prefManager.accountToken)
            .flatMapCompletable { userId ->
                userPreferencesRepository.savePreferences(
                    UserPreferencesUpdateData(
                        currentUserId = userId
                    )
                )
            }
            .andThen(getCurrentUser())
            .doOnSubscribe {
                // Runs at subscription. A blank baseUrl leaves urlProvider untouched, and the
                // matching restore below is skipped under the same condition.
                if (baseUrl.isNotBlank()) {
                    urlProvider.currentBaseUrl =
                        if (baseUrl.isNotEmpty()) baseUrl else urlProvider.getBaseUrlForCurrentEvent()
                }
            }
            .doOnEvent { _, _ ->
                if (baseUrl.isNotBlank()) {
                    // doOnEvent fires on both success and error, so the override set at
                    // subscription is undone whichever way the chain ends.
                    urlProvider.restoreCurrentBaseUrl()
                }
            }
            .doOnSuccess { user ->
                analyticsRecorder.updateUser(user)
            }
            .ignoreElement()

    fun getCurrentUser(): Single<User> =
        userPreferencesRepository.getCurrentUserId()
            .flatMap { userId ->
                if (userId.isBlank()) {
                    // An exception thrown inside the flatMap mapper reaches the subscriber as an
                    // onError signal, so callers see a failed Single rather than a crash.
                    throw Exception("No current user id for get current user")
                }

                // Analytics is updated only on success. After that, ignoreElement drops the user,
                // so callers of fetchCurrentUser see only completion or error.
                userRepository.getUser(userId)
            }
}
