/*
 * Reads app settings from a remote config service. initConfig sets the fetch interval and default
 * values, fetchConfig pulls values through callbacks, and the getters read single keys. The
 * force-update value is a JSON string that Moshi decodes and maps to a ForceUpdateData.
 */
package com.ixroro.repositories.data

import com.ixroro.models.config.ForceUpdateData
import com.ixroro.models.config.ForceUpdateType
import com.ixroro.network.config.NetworkForceUpdateData
import com.ixroro.utils.BaseRemoteConfig
import com.ixroro.utils.Logger
import com.squareup.moshi.Moshi

import javax.inject.Inject

class GetRemoteConfigUseCase @Inject constructor(
    private val remoteConfig: BaseRemoteConfig,
    private val moshi: Moshi
) {

    companion object {
        /**
         * 60 * 60 * 24 = 86400 seconds, or one day.
         */
        private const val FETCH_INTERVAL_SECONDS = 60L * 60L * 24L
        private const val FORCE_UPDATE_KEY = "android_version_update"
        private const val SHOW_CONVERSION_ADS = "show_conversion_ads"
        /**
         * An empty force-update string leads getForceUpdateData to return NONE, and ads default to
         * off.
         */
        private val DEFAULT_PARAMS = mapOf(
            FORCE_UPDATE_KEY to "",
            SHOW_CONVERSION_ADS to false
        )
    }

    fun initConfig() {
        remoteConfig.setUpConfig(FETCH_INTERVAL_SECONDS, DEFAULT_PARAMS)
    }

    /**
     * A failure is always logged before the optional errorAction runs.
     */
    fun fetchConfig(
        successAction: () -> Unit,
        errorAction: ((Throwable) -> Unit)? = null
    ) {
        remoteConfig.fetchConfig(
            { successAction() },
            {
                Logger.logError(it)
                errorAction?.invoke(it)
            }
        )
    }

    /**
     * A blank or unparsable value gives a minimum version of 0, so the result is NONE. For
     * example, app version 40 with minVersionCode 42 gets the parsed type, while version 42 gets
     * NONE. A missing title or message becomes an empty string.
     */
    fun getForceUpdateData(appVersionCode: Int): ForceUpdateData {
        val forceUpdateDataStr = remoteConfig.getStringConfigValue(FORCE_UPDATE_KEY)
        val forceUpdateData = if (forceUpdateDataStr.isBlank())
            null
        else
            moshi.adapter(NetworkForceUpdateData::class.java).fromJson(forceUpdateDataStr)
        val shouldUpdate = appVersionCode >= (forceUpdateData?.minVersionCode ?: 0)

        return ForceUpdateData(
            title = forceUpdateData?.title ?: "",
            message = forceUpdateData?.message ?: "",
            type = if (shouldUpdate) ForceUpdateType.NONE else ForceUpdateType.toForceUpdateType(forceUpdateData?.type ?: "")
        )
    }

    fun shouldShowConversionAds(): Boolean {
        return remoteConfig.getBooleanConfigValue(SHOW_CONVERSION_ADS)
    }
}
