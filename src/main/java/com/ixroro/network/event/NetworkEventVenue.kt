/*
 * Holds a venue's nullable address and name, both empty by default, plus integer nums.
 */
package com.ixroro.network.event

data class NetworkEventVenue(
    val address: String? = "",
    val name: String? = "",
    val nums: Int = 0
)
