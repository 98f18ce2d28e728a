/*
 * Wraps the shared FirebaseRemoteConfig instance: setUpConfig sets the minimum fetch interval and
 * in-app defaults, fetchConfig fetches and activates remote values, and the getters read active
 * values by key. No state is held here, because each method looks up the singleton again.
 */
package com.ixroro

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixroro.utils.BaseRemoteConfig

class RemoteConfig : BaseRemoteConfig {

    override fun setUpConfig(fetchInterval: Long, defaultParams: Map<String, Any>) {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build()
            )
            setDefaultsAsync(defaultParams)
        }
    }

    override fun fetchConfig(successAction: (Boolean) -> Unit, errorAction: ((Throwable) -> Unit)?) {
        FirebaseRemoteConfig.getInstance().run {
            // successAction receives the Boolean result of fetchAndActivate, while a failure
            // reaches errorAction only when one was passed and is otherwise dropped.
            fetchAndActivate().addOnSuccessListener { successAction(it) }
                .addOnFailureListener { errorAction?.invoke(it) }
        }
    }

    override fun getStringConfigValue(key: String): String {
        // A key missing from all yields an empty string rather than null.
        return FirebaseRemoteConfig.getInstance().all[key]?.asString() ?: ""
    }

    override fun getBooleanConfigValue(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().all[key]?.asBoolean() ?: false
    }
}
