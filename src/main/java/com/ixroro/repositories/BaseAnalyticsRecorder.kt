/*
 * Declares the analytics contract: the tracked user and current event id, named events with string
 * key-value pairs, screen views, selections, list views, sign-in stages and searches with their
 * result counts.
 */
package com.ixroro.repositories

import com.ixroro.models.auth.SignInType
import com.ixroro.models.auth.User
import kotlin.Pair

interface BaseAnalyticsRecorder {

    fun updateUser(user: User)

    fun clearUser()

    fun updateEventId(eventId: String?)

    fun recordEvent(name: String, extraParams: List<Pair<String, String>> = emptyList())

    fun sendScreen(eventId: String?, screenName: String, contentType: String = "")

    fun recordSelection(eventId: String? = null, name: String)

    fun recordListView(name: String)

    fun recordSignInEvent(signInType: SignInType, signInStage: String)

    /**
     * Variant that also takes an event id and a category, which defaults to the event name.
     */
    fun recordEvent(
        name: String,
        eventId: String? = null,
        category: String = name,
        extraParams: List<Pair<String, String>> = emptyList()
    )

    fun recordSearch(searchTerm: String, numberOfResults: Int)

    fun recordSearchSelection(eventId: String?, searchTerm: String, numberOfResults: Int, selectedIndex: Int)

}
