package com.ixroro.ui.base

import com.ixroro.analytics.Screens

/**
 * Screens value that subclasses report as the current screen when they resume.
 */
interface AnalyticsInterface {
    /**
     * [com.ixroro.analytics.Screens] value for this screen.
     * Not used for a ton, just for logging so we know screen you're on.
     */
    val analyticsScreen: Screens
}
