/*
 * Deletes the custom page of the event stored as current in user preferences.
 */
package com.ixroro.repositories.assets

import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable

import javax.inject.Inject

class ModifyCustomPageUseCase @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    fun deleteCustomPageForCurrentEvent() =
        userPreferencesRepository.getCurrentEventId().flatMapCompletable { eventId ->
            if (eventId.isNotBlank()) {
                assetsRepository.deleteCustomPage(eventId)
            } else {
                // With no current event there is nothing to delete, so the stream completes
                // without error.
                Completable.complete()
            }
        }
}
