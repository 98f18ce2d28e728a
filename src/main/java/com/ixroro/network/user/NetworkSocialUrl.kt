/*
 * Pairs a service name with its URL; neither field has a default or accepts null.
 */
package com.ixroro.network.user

data class NetworkSocialUrl(
    val service: String,
    val url: String
)
