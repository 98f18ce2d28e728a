/*
 * Numeric and boolean conversions, plus helpers returning a new value only when it differs from
 * the current one.
 */
package com.ixroro.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * Treats the Int as dp and returns its pixel size, so 10 at density 2.0 gives 20f.
 */
fun Int.toDp(resources: Resources): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics)
}

fun Boolean?.toLongValue(): Long? {
    return when (this) {
        true -> 1
        false -> 0
        else -> null
    }
}

fun changedValueOrNull(currentValue: Int, changedValue: Int): Int? {
    return if (currentValue != changedValue) changedValue else null
}

fun changedValueOrNull(currentValue: Boolean, changedValue: Boolean): Boolean? {
    return if (currentValue != changedValue) changedValue else null
}
