package com.ixroro.repositories

import com.ixroro.persistence.PrefManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides the base URL:
 * The current base URL starts out as the one stored in preferences for the current event,
 * it can be overridden temporarily and restored from preferences later.
 * A blank base URL falls back to the default one.
 */
@Singleton
class UrlProvider @Inject constructor(
        private val prefManager: PrefManager
) {

    /**
     * Read once at construction, so later preference changes only show up after
     * restoreCurrentBaseUrl or saveBaseUrlForCurrentEvent.
     */
    var currentBaseUrl: String = getBaseUrlForCurrentEvent()

    fun getBaseUrlForCurrentEvent(): String = prefManager.baseUrl.defaultBaseUrlIfNeeded()

    fun saveBaseUrlForCurrentEvent(baseUrl: String) {
        // Blank input is replaced before saving, so preferences never hold a blank URL from this
        // path.
        val url = baseUrl.defaultBaseUrlIfNeeded()
        prefManager.baseUrl = url
        currentBaseUrl = url
    }

    fun restoreCurrentBaseUrl() {
        currentBaseUrl = getBaseUrlForCurrentEvent()
    }

    private fun String.defaultBaseUrlIfNeeded(): String = if (isBlank()) System.getProperty("app.base.url", "https://agenda.example") else this
}
