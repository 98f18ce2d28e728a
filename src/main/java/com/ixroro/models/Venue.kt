/*
 * Plain record of a venue's name, address and integer capacity.
 */
package com.ixroro.models

data class Venue(
    val address: String,
    val name: String,
    val capacity: Int
)
