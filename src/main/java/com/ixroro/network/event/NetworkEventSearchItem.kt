/*
 * Holds one event search result as an immutable value compared by all eleven properties.
 */
package com.ixroro.network.event

/**
 * Only base, title and group must be supplied.
 */
data class NetworkEventSearchItem(
    val id: String? = null,
    val base: String,
    val title: String,
    val start: Long = 0,
    val end: Long = 0,
    val date_range: String = "",
    val locale: String = "en_US",
    val timezone: String = "",
    val privacy: NetworkEventPrivacy? = null,
    val group: String,
    val thumbnails: List<NetworkThumbnail> = emptyList()
)
