package com.ixroro.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixroro.models.auth.SignInType
import com.ixroro.models.auth.User
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.utils.Crypto
import com.ixroro.utils.Logger
import javax.inject.Inject

class AnalyticsManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics,
) : BaseAnalyticsRecorder {
    /**
     * Set the conference id
     * @param eventId [String]?
     */
    override fun updateEventId(eventId: String?) {
        firebaseAnalytics.setUserProperty("confID", eventId)
        // Crashlytics keys need a non-null value, so a null id is stored as "".
        crashlytics.setCustomKey("Conf Id", eventId.orEmpty())
    }

    /**
     * Login the user
     * @param user [User]
     */
    override fun updateUser(user: User) {
        // The username is hashed before use, so the raw username is never sent as the analytics
        // user id.
        firebaseAnalytics.setUserId(Crypto.sha256(user.username))
    }

    /**
     * Logout the user
     */
    override fun clearUser() {
        // Logout removes the id, and blanks the role by setting an empty string rather than removing it.
        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.setUserProperty("role", "")
    }

    /**
     * Send data to Google Analytics to track the user as she interacts with a screen.
     * @param eventId [String]?
     * @param screenName [String]
     */
    override fun sendScreen(eventId: String?, screenName: String, contentType: String) {
        val itemTransforms = mutableListOf<Pair<String, Any>>()

        // A blank content type is left out entirely rather than sent as an empty parameter.
        if (contentType.isNotBlank()) {
            itemTransforms.add(Pair(FirebaseAnalytics.Param.CONTENT_TYPE, contentType))
        }

        val params = buildBundle(
            confId = eventId,
            category = "screen",
            name = screenName,
            extraParams = itemTransforms
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Generic interaction event
     * @param name [String] - Event name
     * @param extraParams [List]<[Pair]<[String], [String]>> - Additional event parameters
     */
    override fun recordEvent(name: String, extraParams: List<Pair<String, String>>) {
        // Only the extra params are sent; no conference, category or item name is attached.
        val params = buildBundle(
            confId = null,
            category = null,
            name = null,
            extraParams = extraParams
        )
        firebaseAnalytics.logEvent(name, params)
    }

    /**
     * Generic interaction event
     * @param name [String] - Event name
     * @param eventId [String]? - Conference Id
     * @param category [String] - Category of the interaction, possibly a screen
     * @param extraParams [List]<[Pair]<[String], [String]>> - Additional event parameters
     */
    override fun recordEvent(
        name: String,
        eventId: String?,
        category: String,
        extraParams: List<Pair<String, String>>
    ) {
        val params = buildBundle(
            confId = eventId,
            category = category,
            name = null,
            extraParams = extraParams
        )
        firebaseAnalytics.logEvent(name, params)
    }

    /**
     * Record when the user selects a particular item from a conference.
     * @param eventId [String]? - Target conference identifier
     * @param name [String] - Name of the item
     */
    override fun recordSelection(eventId: String?, name: String) {
        val params = buildBundle(
            confId = eventId,
            category = "interaction",
            name = name,
            extraParams = emptyList())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    /**
     * Record when the user signs in to the app.
     * @param signInType [SignInType] - sign in type
     * @param signInStage [String] - sign in stage
     */
    override fun recordSignInEvent(signInType: SignInType, signInStage: String) {
        val params = buildBundle(
            confId = null,
            category = "auth",
            name = null,
            extraParams = listOf(
                "type" to signInType.type,
                "stage" to signInStage
            )
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }

    /**
     * Record the selection of a list view
     * @param name [String] - Name of the list view
     */
    override fun recordListView(name: String) {
        val params = buildBundle(confId = null, category = "view", name = name, extraParams = listOf())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
    }

    open override fun recordSearch(searchTerm: String, numberOfResults: Int) {
        val params = buildBundle(
            confId = null,
            category = "search",
            name = null,
            extraParams = listOf(
                "search_term" to searchTerm,
                "number_of_results" to numberOfResults
            )
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params)
    }

    open override fun recordSearchSelection(
        eventId: String?,
        searchTerm: String,
        numberOfResults: Int,
        selectedIndex: Int
    ) {
        // The conference id is passed by position as confId.
        val params = buildBundle(
            eventId,
            category = "interaction",
            name = null,
            extraParams = listOf(
                "search_term" to searchTerm,
                "number_of_results" to numberOfResults,
                "index" to selectedIndex
            )
        )
        // Custom event name, since search result selection has no standard Firebase event.
        firebaseAnalytics.logEvent("select_event_search_results", params)
    }

    /**
     * Builds the parameter bundle shared by every event; null confId, category or name are omitted
     * rather than stored as null. For example, confId "42", category "screen", name "Schedule"
     * gives three string entries plus any extras.
     */
    private fun buildBundle(
        confId: String?,
        category: String?,
        name: String?,
        extraParams: List<Pair<String, Any>>
    ): Bundle {

        val params = Bundle()
        confId?.let { params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, it) }
        category?.let { params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it) }
        name?.let { params.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }

        // Each extra is stored with the Bundle setter matching its runtime type; a duplicate key
        // overwrites the earlier one.
        for (param in extraParams) {
            when (param.second) {
                is String -> {
                    params.putString(param.first, param.second as String)
                }
                is Int -> {
                    params.putInt(param.first, param.second as Int)
                }
                is Long -> {
                    params.putLong(param.first, param.second as Long)
                }
                is Boolean -> {
                    params.putBoolean(param.first, param.second as Boolean)
                }
                is Float -> {
                    params.putFloat(param.first, param.second as Float)
                }
                else -> {
                    // Types other than String, Int, Long, Boolean and Float, such as Double, are
                    // logged as errors and dropped, and the event is still sent without them.
                    Logger.logError(Throwable("Incorrect extra param type for analytics ${param.second.javaClass}"))
                }
            }
        }

        return params
    }

}
