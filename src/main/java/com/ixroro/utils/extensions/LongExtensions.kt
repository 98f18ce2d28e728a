/*
 * Converts epoch values to zoned date-times and seconds to milliseconds.
 */
package com.ixroro.utils.extensions

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Long?.toDateTime(timeZoneId: String = ZoneId.systemDefault().id): ZonedDateTime {
    // Null, Long.MAX_VALUE and Long.MIN_VALUE all fall back to epoch millisecond 0 in the given
    // zone.
    return if (this != null && this < Long.MAX_VALUE && this > Long.MIN_VALUE) {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.of(timeZoneId))
    } else {
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(0), ZoneId.of(timeZoneId))
    }
}

fun Long.secondsToMillis() = this * 1000
