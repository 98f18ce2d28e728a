/*
 * Holds the properties of one network map feature, read from JSON with Moshi; the @Json
 * annotations bind hyphenated keys such as marker-size and seats-available to camelCase fields.
 */
package com.ixroro.network.assets

import com.squareup.moshi.Json

/**
 * distance and description are Any? with no default, so every constructor call must pass them, and
 * each may hold any JSON value type.
 */
data class NetworkMapFeatureProperty(
    val id:String? = "",
    val type:String? = "",
    val name:String? = "",
    val title:String? = "",
    val distance:Any?,
    val description:Any?,
    val address:String? = "",
    val venue:String? = "",
    val time:String? = "",
    val startss:String? = "",
    val endss:String? = "",
    val status:String? = "",
    @Json(name = "is-attending")
    val isAttending:Boolean = false,
    @Json(name = "marker-size")
    val markerSize:String = "medium",
    @Json(name = "marker-color")
    val markerColor:String ="EEE",
    @Json(name = "seats-status")
    val seatsStatus:String? = "",
    @Json(name = "seats-available")
    val seatsAvailable:Int? = 0
)
