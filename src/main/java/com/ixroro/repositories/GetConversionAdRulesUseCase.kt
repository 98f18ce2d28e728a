/*
 * Decides whether to show an event's conversion ad: in-app messaging and remote config must both
 * allow it, the time must fall in the window below, and the event must have no stored entry yet.
 * saveConversionAdShownForEvent writes that entry, so saving after showing stops repeats.
 */
package com.ixroro.repositories

import com.ixroro.models.config.EventConfig
import com.ixroro.repositories.data.GetRemoteConfigUseCase
import com.ixroro.repositories.preferences.InAppMessagingManager
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.toInstantMillis
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetConversionAdRulesUseCase @Inject constructor(
    private val conversionAdEventsRepository: ConversionAdEventsRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val inAppMessagingManager: InAppMessagingManager,
    private val timeBuilder: TimeBuilder
) {

    fun shouldShowConversionAdForEvent(eventConfig: EventConfig): Single<Boolean> {
        val shouldShowConversionAds =
            inAppMessagingManager.enableInAppMessaging && getRemoteConfigUseCase.shouldShowConversionAds()

        if (!shouldShowConversionAds) return Single.just(false)

        val eventEndTime = timeBuilder.convertToCurrentTime(eventConfig.endTime)
        val now = timeBuilder.currentTime

        val weekAfterEndTime = eventConfig.endTime + TimeUnit.DAYS.toMillis(7)
        // Same calendar year, on or after the end day, and before endTime plus 7 days; e.g. an
        // event ending at noon on day 100 qualifies from the start of day 100 until noon on day
        // 107.
        return if (now.year == eventEndTime.year && now.dayOfYear >= eventEndTime.dayOfYear && now.toInstantMillis() < weekAfterEndTime) {
            conversionAdEventsRepository.hasEntryForEvent(eventConfig.eventId).map { !it }
        } else {
            Single.just(false)
        }
    }

    fun saveConversionAdShownForEvent(eventId: String): Completable = conversionAdEventsRepository.addEntryForEvent(eventId)

}
