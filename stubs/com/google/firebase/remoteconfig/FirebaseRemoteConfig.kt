// Stand-in for firebase-config: keeps defaults and activated values in memory; a fetch activates the values published to it.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults + activated).mapValues { FirebaseRemoteConfigValue(it.value) }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Answers true when the fetch brought values that differ from the activated ones. With no
     * server, the fetched values are those in [published]; a fetch within the minimum interval
     * brings nothing.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (lastFetchMillis != 0L && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false)
        }
        lastFetchMillis = now
        val changed = activated != published
        activated.clear()
        activated.putAll(published)
        return Tasks.forResult(changed)
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /** The server side: the values published for the app (none until something publishes one). */
        @JvmField
        val published: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfigValue(private val value: String) {

    fun asString(): String = value

    /**
     * Any other string gives false here, while Firebase also takes "t" as true and throws
     * IllegalArgumentException for a string that is neither a true nor a false form.
     */
    fun asBoolean(): Boolean = value.lowercase() in setOf("true", "1", "yes", "y", "on")
}
