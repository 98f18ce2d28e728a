/*
 * Converts a zoned date-time to epoch milliseconds, dropping zone information.
 */
package com.ixroro.utils.extensions

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.toInstantMillis() = toInstant().toEpochMilli()
