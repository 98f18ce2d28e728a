/*
 * Pairs a nullable name, empty by default, with integer nums defaulting to zero.
 */
package com.ixroro.network.event

data class NetworkEventSubtype(
    val name: String? = "",
    val nums: Int = 0
)
