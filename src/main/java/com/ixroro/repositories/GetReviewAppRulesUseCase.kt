/*
 * Decides whether to prompt for an app review, at most once per app version: the prompt is due on
 * the event's end day within two hours of its end hour, and a true answer stores the current
 * version code so later calls return false until the version code grows.
 */
package com.ixroro.repositories

import com.ixroro.BuildConfig
import com.ixroro.models.config.EventConfig
import com.ixroro.persistence.PrefManager
import com.ixroro.utils.TimeBuilder
import javax.inject.Inject
import kotlin.math.abs
import org.threeten.bp.ZonedDateTime

class GetReviewAppRulesUseCase @Inject constructor(
    private val prefManager: PrefManager, private val timeBuilder: TimeBuilder
) {

    companion object {
        private const val EVENT_END_TIME_THRESHOLD_HOURS = 2
    }

    fun shouldShowReviewApp(eventConfig: EventConfig): Boolean {
        val now = timeBuilder.currentTime
        val eventEndTime = timeBuilder.convertToCurrentTime(eventConfig.endTime)

        return if (shouldShowForCurrentAppVersion() && isLastDayOfEvent(now, eventEndTime)
            && isWithinEventEndTimeThreshold(now, eventEndTime)
        ) {

            // Saving here means the check itself uses up the prompt; calling shouldShowReviewApp
            // twice returns true only the first time.
            saveShownForCurrentAppVersion()
            true
        } else {
            false
        }
    }

    /**
     * True until the prompt has been shown for this app version; a newer version may show it again.
     */
    private fun shouldShowForCurrentAppVersion(): Boolean = prefManager.lastAppReviewVersion < BuildConfig.VERSION_CODE

    private fun saveShownForCurrentAppVersion() {
        prefManager.lastAppReviewVersion = BuildConfig.VERSION_CODE.toLong()
    }

    private fun isLastDayOfEvent(currentDate: ZonedDateTime, eventEndDate: ZonedDateTime) = currentDate.dayOfYear == eventEndDate.dayOfYear

    /**
     * Compares hours of the day only, ignoring minutes: with an end at 18:59, times from 16:00
     * through 20:59 count.
     */
    private fun isWithinEventEndTimeThreshold(currentDate: ZonedDateTime, eventEndDate: ZonedDateTime) =
        abs(currentDate.hour - eventEndDate.hour) <= EVENT_END_TIME_THRESHOLD_HOURS

}
