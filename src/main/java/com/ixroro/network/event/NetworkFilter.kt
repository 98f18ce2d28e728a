/*
 * Names a filter by a nullable id and name; its options list may also be null.
 */
package com.ixroro.network.event

data class NetworkFilter(
    val id: String? = "",
    val name: String? = "",
    val options: List<NetworkFilterOption>? = emptyList()
)
