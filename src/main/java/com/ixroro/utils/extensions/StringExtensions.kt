/*
 * String helpers for email checks, HTML rendering, comma lists, name initials and pipe-separated
 * session time fields, plus blank-to-default and change-detection helpers.
 */
package com.ixroro.utils.extensions

import android.os.Build
import android.text.Html
import android.util.Patterns

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun String?.fromHtml(): CharSequence = when {
    isNullOrBlank() -> ""
    // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument call.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    else -> Html.fromHtml(this)
}

fun List<String>.toCsvString() = when {
    isEmpty() -> ""
    else -> joinToString(",")
}

/**
 * Blank input and blank items are dropped, so "a,,b" gives [a, b] and null gives an empty list.
 */
fun String?.csvToList() = this?.takeIf { it.isNotBlank() }?.split(',')?.filter { it.isNotBlank() }.orEmpty()

// Collects up to three leading letters of the space-separated words
fun String?.getInitials(): String {
    // Null or blank input returns the fixed fallback "Sched".
    if (isNullOrBlank()) return "Sched"
    val names = this.split(" ")
    val initials = StringBuilder()
    for (name in names) {
        if (name.isNotBlank() && name[0].isLetter()) {
            initials.append(name[0])
        }
        // Stops once three letters are collected, so "ann bob carl dan" gives "abc".
        if (initials.length > 2) {
            return initials.toString()
        }
    }
    return initials.toString()
}

// Joins the last two pipe-separated parts as "start-end", or gives "TBA" when either is missing
fun String.getSessionTime(): String {
    val data = this.split("|")
    // For "x|10:00|11:00" this gives "10:00-11:00".
    return if (data.size < 2 || data[data.size - 2] == "TBA" || data[data.size - 1] == "TBA") {
        "TBA"
    } else {
        String.format("%s-%s", data[data.size - 2], data[data.size - 1])
    }
}

/**
 * A non-numeric first field yields Long.MIN_VALUE, which toDateTime maps to epoch zero.
 */
fun String.getStartTimeStamp() = split("|")[0].toLongOrNull() ?: Long.MIN_VALUE
fun String.getEndTimeStamp() = if (isNotBlank()) split("|")[1].toLongOrNull() ?: Long.MIN_VALUE else Long.MIN_VALUE
fun String?.getOrDefault(default: String = "") = if (isNullOrBlank()) default else this

fun changedValueOrNull(currentValue: String, changedValue: String): String? {
    return if (currentValue == changedValue) null else changedValue
}
