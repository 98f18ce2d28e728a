/*
 * A missing result parses as an empty list, and token_expiry stays null.
 */
package com.ixroro.network.event

data class NetworkEventSearchResponse(
    val token_expiry: Long? = null,
    val result: List<NetworkEventSearchItem> = emptyList()
)
