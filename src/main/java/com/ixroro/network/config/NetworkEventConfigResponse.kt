/*
 * Pairs a required NetworkEventConfig result with an optional token expiry, which defaults to
 * null.
 */
package com.ixroro.network.config

data class NetworkEventConfigResponse(
        val token_expiry: Long? = null,
        val result: NetworkEventConfig
)
