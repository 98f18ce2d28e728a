/*
 * Every property has a default, so a no-argument instance holds empty strings, zeros, no subtypes
 * and color #FFFFFF.
 */
package com.ixroro.network.event

data class NetworkEventType(
    val id: String = "",
    val confid: String = "",
    val name: String = "",
    val letter: String = "",
    val sortorder: Int = 0,
    val nums: Int = 0,
    val subtypes: List<NetworkEventSubtype>? = emptyList(),
    val color: String = "#FFFFFF"
)
