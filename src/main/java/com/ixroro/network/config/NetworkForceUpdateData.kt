/*
 * Every field is optional, so an empty JSON object parses to all nulls.
 */
package com.ixroro.network.config

data class NetworkForceUpdateData(
    val minVersionCode: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val type: String? = null
)
