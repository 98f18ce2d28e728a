/*
 * Reads the display metrics once, at construction, so screenWidth reports the display as it was
 * when the object was created.
 */
package com.ixroro.ui.widget

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Size of the activity's display in pixels.
 */
class ScreenDimensions(activity: Activity) {

    private val metrics = DisplayMetrics().also {
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(it)
    }

    val screenWidth: Int get() = metrics.widthPixels
}
