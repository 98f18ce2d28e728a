/*
 * token_expiry may be absent, but a missing result fails parsing.
 */
package com.ixroro.network.assets

data class NetworkCustomPageResponse(
    val token_expiry: Long? = null,
    val result: NetworkCustomPage
)
