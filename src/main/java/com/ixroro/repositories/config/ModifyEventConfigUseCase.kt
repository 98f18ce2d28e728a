/*
 * Removes the stored configuration of the event currently selected in user preferences, then
 * resets the event id used for analytics.
 */
package com.ixroro.repositories.config

import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable

import javax.inject.Inject

class ModifyEventConfigUseCase @Inject constructor(
    private val eventConfigRepository: EventConfigRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analyticsRecorder: BaseAnalyticsRecorder
) {

    /**
     * Deletes the event config for the current event, as chosen by the user
     */
    fun deleteEventConfigForCurrentEvent(): Completable {
        // The reset sits in doOnComplete, so it runs only after both the id lookup and the
        // deletion succeed. Any error skips the reset and reaches the subscriber.
        return userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                eventConfigRepository.deleteConfigForEvent(eventId)
            }
            .doOnComplete { analyticsRecorder.updateEventId(eventId = "") }
    }
}
