/*
 * Bridges user preferences and the assets repository for custom pages: fetching passes the given
 * event id straight through, while reading first resolves the stored current event id and then
 * loads that event's page.
 */
package com.ixroro.repositories.assets

import com.ixroro.models.CustomPage
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.Optional
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class GetCustomPageUseCase @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    fun fetchCustomPage(eventId: String, lastUpdateTime: Long): Completable =
        assetsRepository.fetchCustomPage(eventId, lastUpdateTime)

    fun getCustomPageForCurrentEvent(): Single<Optional<CustomPage>> =
        userPreferencesRepository.getCurrentEventId().flatMap { eventId ->
            if (eventId.isNotBlank()) {
                assetsRepository.getCustomPage(eventId)
            } else {
                // A blank id is an error here, not an empty Optional.
                Single.error(Exception("No current event for custom page"))
            }
        }.logError()
}
