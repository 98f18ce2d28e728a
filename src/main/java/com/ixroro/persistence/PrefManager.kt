/*
 * Keeps app settings in one private SharedPreferences file and exposes each as a typed property: a
 * base URL, account email and tokens, two timestamps, a notification flag, a review version and a
 * one-time data-clear marker. Every property goes through the private helpers, which lock on this
 * instance and write with apply(). New values read back at once, while the disk write happens
 * later.
 */
package com.ixroro.persistence

import android.content.Context
import android.content.SharedPreferences

import com.github.zafarkhaja.semver.Version

class PrefManager(context: Context) {

    companion object {

        const val PREFS_FILENAME = "com.ixroro.prefs"

        /**
         * These keys are stored under these literal strings, not under enum names, so changing
         * either string hides values already saved.
         */
        private const val LAST_MODIFIED_TIME = "lastModifiedTime_v3"
        private const val LAST_APP_REVIEW_VERSION = "lastAppReviewVersion"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)


    /**
     * SharedPreferences holds listeners weakly, so callers must keep a strong reference for
     * callbacks to continue.
     */
    fun registerPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    fun unregisterPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Clears email, token and both timestamps in four separate writes, while baseUrl,
     * passwallToken and the other values stay. Zero matches the getters' default, so the
     * timestamps read as unset.
     */
    fun resetAuth() {
        email = ""
        accountToken = ""
        lastUpdateTime = 0
        lastModifiedTime = 0
    }


    /**
     * Keys come from enum constant names, so renaming a constant orphans its saved value.
     */
    var baseUrl: String
        get() = getString(Keys.BASE_URL.name, "")

        set(value) {
            putString(Keys.BASE_URL.name, value)
        }

    var email: String
        get() = getString(AccountKeys.EMAIL.name, "")

        set(value) {
            putString(AccountKeys.EMAIL.name, value)
        }

    var accountToken: String
        get() = getString(AccountKeys.ACCOUNT_TOKEN.name, "")

        set(value) {
            putString(AccountKeys.ACCOUNT_TOKEN.name, value)
        }

    var passwallToken: String
        get() = getString(AccountKeys.PASSWALL_TOKEN.name, "")

        set(value) {
            putString(AccountKeys.PASSWALL_TOKEN.name, value)
        }

    var lastUpdateTime: Long
        get() = getLong(Keys.UPDATE_TIME.name, 0)

        set(value) {
            putLong(Keys.UPDATE_TIME.name, value)
        }

    var lastModifiedTime: Long
        get() = getLong(LAST_MODIFIED_TIME, 0)

        set(value) {
            putLong(LAST_MODIFIED_TIME, value)
        }

    var hasNotification: Boolean
        get() = getBoolean(Keys.NOTIFICATION.name, false)

        set(value) {
            putBoolean(Keys.NOTIFICATION.name, value)
        }

    var lastAppReviewVersion: Long
        get() = getLong(LAST_APP_REVIEW_VERSION, 0)

        set(value) {
            putLong(LAST_APP_REVIEW_VERSION, value)
        }

    /**
     * An empty marker (first run) gives false, and a stored version below 1.20.0 gives true.
     * Either way the marker then becomes 1.20.0, so a stored "1.19.3" returns true once, then
     * false.
     */
    fun shouldClearDataForVersion(): Boolean {
        val lastAppVersion = getString(Keys.CLEAR_FOR_APP_VERSION.name, "")
        val shouldClear = lastAppVersion.isNotEmpty() && (Version.valueOf(lastAppVersion) < Version.valueOf("1.20.0"))

        putString(Keys.CLEAR_FOR_APP_VERSION.name, "1.20.0")
        return shouldClear
    }

    /* region Internal */

    private fun getString(
        key: String,
        defaultValue: String
    ) = synchronized(this) {
        // Turns a stored null into an empty string.
        prefs.getString(key, defaultValue) ?: ""
    }

    private fun putString(
        key: String,
        value: String
    ) = synchronized(this) {
        prefs.edit().putString(key, value).apply()
    }

    private fun getLong(
        key: String,
        defaultValue: Long
    ) = synchronized(this) {
        prefs.getLong(key, defaultValue)
    }

    private fun putLong(
        key: String,
        value: Long
    ) = synchronized(this) {
        prefs.edit().putLong(key, value).apply()
    }

    private fun getBoolean(
        key: String,
        defaultValue: Boolean
    ) = synchronized(this) {
        prefs.getBoolean(key, defaultValue)
    }

    private fun putBoolean(
        key: String,
        value: Boolean
    ) = synchronized(this) {
        prefs.edit().putBoolean(key, value).apply()
    }

    enum class Keys {
        BASE_URL, UPDATE_TIME, NOTIFICATION, CLEAR_FOR_APP_VERSION
    }

    enum class AccountKeys {
        EMAIL, ACCOUNT_TOKEN, PASSWALL_TOKEN
    }

    /* endregion */
}
