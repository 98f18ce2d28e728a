/*
 * A contract for remote configuration: set the fetch interval and defaults, fetch with a success
 * callback and an optional error callback, then read string or boolean values by key.
 */
package com.ixroro.utils

interface BaseRemoteConfig {

    fun setUpConfig(fetchInterval: Long, defaultParams: Map<String, Any>)

    fun fetchConfig(successAction: (Boolean) -> Unit, errorAction: ((Throwable) -> Unit)?)

    fun getStringConfigValue(key: String): String

    fun getBooleanConfigValue(key: String): Boolean
}
