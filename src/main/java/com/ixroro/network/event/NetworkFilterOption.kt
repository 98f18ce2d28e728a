/*
 * All three properties, including nums, are nullable strings that default to empty.
 */
package com.ixroro.network.event

data class NetworkFilterOption(
    val id: String? = "",
    val name: String? = "",
    val nums: String? = ""
)
