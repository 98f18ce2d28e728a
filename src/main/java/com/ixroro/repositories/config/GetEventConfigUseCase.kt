/*
 * Loads event configuration through EventConfigRepository and links it to the current event id
 * kept in user preferences. Fetching stores the fetched config's event id in preferences and in
 * analytics. Both getters read that stored id back and look up the config for it. One getter turns
 * an absent config into an error, and the other passes the Optional through.
 */
package com.ixroro.repositories.config

import com.ixroro.models.config.EventConfig
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.repositories.preferences.UserPreferencesUpdateData
import com.ixroro.utils.BasePerformanceTracker
import com.ixroro.utils.Logger
import com.ixroro.utils.Optional
import com.ixroro.utils.extensions.logError

import io.reactivex.Single

import javax.inject.Inject

class GetEventConfigUseCase @Inject constructor(
    private val eventConfigRepository: EventConfigRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analyticsRecorder: BaseAnalyticsRecorder,
    private val performanceTracker: BasePerformanceTracker
) {

    /**
     * Fetches the event config and returns it, after saving its event as the current event in
     * preferences and updating the event id for analytics
     */
    fun fetchEventConfigForCurrentEvent(): Single<EventConfig> {
        // The preference save is chained with flatMap and toSingle, so the config is emitted only
        // after the save completes. If the fetch or the save fails, the error propagates and
        // doOnSuccess never updates analytics.
        return eventConfigRepository.fetchEventConfig()
            .flatMap { eventConfig ->
                userPreferencesRepository.savePreferences(
                    UserPreferencesUpdateData(
                        currentEventId = eventConfig.eventId
                    )
                )
                    .toSingle { eventConfig }
            }
            .doOnSuccess { analyticsRecorder.updateEventId(it.eventId) }
    }

    /**
     * Gets the event config for the current event as chosen by the user. If no event config exists,
     * an error is thrown
     */
    fun getEventConfigForCurrentEvent(): Single<EventConfig> {
        // Performance tracking starts when the repository lookup is subscribed and ends only when
        // it succeeds. The stored id must already be set, normally by
        // fetchEventConfigForCurrentEvent.
        return userPreferencesRepository.getCurrentEventId()
            .flatMap { eventId ->
                eventConfigRepository.getEventConfigForEvent(eventId)
                    .doOnSubscribe { performanceTracker.startNewTracking("GetConfig_v2") }
                    .doOnSuccess { performanceTracker.endTracking("GetConfig_v2") }
            }
            .map { maybeConfig ->
                when {
                    // readValueSafe is reached only after hasValue has confirmed the Optional
                    // holds a config.
                    maybeConfig.hasValue() -> maybeConfig.readValueSafe()
                    else -> {
                        // apply logs the exception before it is thrown. Throwing inside map makes
                        // the Single emit it as an error rather than crash the caller.
                        throw Exception("No current event when getting event config").apply {
                            Logger.logError(this)
                        }
                    }
                }
            }
    }

    /**
     * Unlike the getter above, a missing config is delivered as an empty Optional value, and no
     * performance tracking is done.
     */
    fun getEventConfigForCurrentEventOptional(): Single<Optional<EventConfig>> {
        return userPreferencesRepository.getCurrentEventId()
            .flatMap { eventId ->
                eventConfigRepository.getEventConfigForEvent(eventId)
            }
            .logError()
    }
}
