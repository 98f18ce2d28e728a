/*
 * Describes a thumbnail image; width and height default to 144 when absent.
 */
package com.ixroro.network.event

data class NetworkThumbnail(
    val size: String? = null,
    val url: String? = null,
    val height: Int = 144,
    val width: Int = 144
)
