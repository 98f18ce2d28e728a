/*
 * Formats epoch milliseconds into display text using the patterns in Format, the device's first
 * configured locale and a zone chosen by zoneOf. The public builders all go through format, and
 * the range builder formats both ends and collapses them when they read the same.
 */
package com.ixroro.utils

import android.content.Context
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds display texts for dates and times, in the event's time zone when one is given, else in
 * the device's zone.
 */
class TimeBuilder(private val context: Context) {

    enum class Format(val pattern: String) {
        DATE_LONG("EEEE, MMMM d"),
        DATE_LONG_WITH_TIME("MMMM d, yyyy h:mm a"),
        HOUR_MINUTE("h:mm a"),
        /**
         * RANGE has the same pattern as HOUR_MINUTE.
         */
        RANGE("h:mm a"),
        RANGE_SHORT_DATE("MMM d"),
        YEAR_DATE("EEE, MMM d, yyyy")
    }

    /**
     * Uses the device zone and is read fresh on every access.
     */
    val currentTime: ZonedDateTime
        get() = ZonedDateTime.now()

    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    fun buildDisplayDateFromTime(dateMillis: Long, forEventTime: String?, dateFormat: Format): String =
        format(dateMillis, forEventTime, dateFormat, false)

    fun buildDisplayTimeForTimeRange(
        start: Long,
        end: Long,
        forEventTime: String? = null,
        dateFormat: Format,
        is24Hour: Boolean = false
    ): String {
        val startText = format(start, forEventTime, dateFormat, is24Hour)
        val endText = format(end, forEventTime, dateFormat, is24Hour)
        // For example, with RANGE_SHORT_DATE two times on the same day both give "Mar 4", so a
        // single text is returned, while different days give "Mar 4 - Mar 6".
        return if (startText == endText) startText else "$startText - $endText"
    }

    /**
     * Parses a date key (yyyy-MM-dd) as the start of that day in the given zone.
     */
    fun parseDate(dateKey: String, timeZone: String?): ZonedDateTime =
        LocalDate.parse(dateKey).atStartOfDay(zoneOf(timeZone))

    /**
     * Gives the same instant as wall-clock time in the zone, and a null or blank zone means the
     * device's zone.
     */
    fun convertToLocalTime(millis: Long, timeZone: String): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zoneOf(timeZone))

    /**
     * Always uses the device zone and ignores any event zone.
     */
    fun convertToCurrentTime(millis: Long): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

    private fun format(millis: Long, timeZone: String?, format: Format, is24Hour: Boolean): String {
        // 24-hour mode replaces only the exact "h:mm a" part. For example, DATE_LONG_WITH_TIME
        // becomes "MMMM d, yyyy HH:mm", and patterns without that part are unchanged.
        val pattern = if (is24Hour) format.pattern.replace("h:mm a", "HH:mm") else format.pattern
        // The first configured locale is used, and Locale.getDefault only when that is null.
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return DateTimeFormatter.ofPattern(pattern, locale)
            .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), zoneOf(timeZone)))
    }

    /**
     * A null or blank zone means the device zone. Any other text goes to ZoneId.of, which throws
     * for an id it does not recognise.
     */
    private fun zoneOf(timeZone: String?): ZoneId =
        if (timeZone.isNullOrBlank()) ZoneId.systemDefault() else ZoneId.of(timeZone)
}
