/*
 * status and content must be present in the JSON; caption defaults to null.
 */
package com.ixroro.network.assets

data class NetworkCustomPage(
    val status: String,
    val caption: String? = null,
    val content: String
)
