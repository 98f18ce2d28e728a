/*
 * Resolves the current event id from user preferences, then reads or watches that event's filter
 * preferences. Both methods start from the same event-id Single, so if that lookup fails the error
 * reaches the caller and the filter repository is never queried. dispose clears the filter
 * repository's query listeners.
 */
package com.ixroro.repositories.preferences

import com.ixroro.models.filter.FilterPreferences
import com.ixroro.repositories.DisposableUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetFilterPreferencesUseCase @Inject constructor(
    private val filterPreferencesRepository: FilterPreferencesRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : DisposableUseCase {

    override fun dispose() {
        filterPreferencesRepository.clearQueryListeners()
    }

    fun getFilterPreferencesForCurrentEvent(): Single<FilterPreferences> =
        userPreferencesRepository.getCurrentEventId()
            .flatMap { filterPreferencesRepository.getFilterPreferencesForEvent(it) }

    /**
     * The event id is read once, at subscription. The stream then emits whatever the repository
     * reports for that event and does not follow a later switch to another event.
     */
    fun observeFilterPreferencesForCurrentEvent(): Observable<FilterPreferences> =
        userPreferencesRepository.getCurrentEventId()
            .flatMapObservable { filterPreferencesRepository.observeFilterPreferencesForEvent(it) }
}
