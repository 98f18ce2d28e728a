/*
 * Appends non-blank values, separating each from earlier content with a line break.
 */
package com.ixroro.utils.extensions

fun StringBuilder.appendLineIfNeeded(value: String): StringBuilder {
    if (value.isNotBlank()) {
        if (length > 0) appendln()
        append(value)
    }
    return this
}
