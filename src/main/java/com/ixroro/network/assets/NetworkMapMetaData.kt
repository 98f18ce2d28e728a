/*
 * Holds map-level metadata; center alone has a default, an empty list.
 */
package com.ixroro.network.assets

data class NetworkMapMetaData(
    val location:String,
    val center:List<Double>?  = emptyList(),
    val tz:String,
    val tz_offset:Double,
    val status:String,
    val starts:Long,
    val ends:Long
)
