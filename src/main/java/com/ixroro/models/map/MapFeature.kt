/*
 * One named map point at given coordinates, linked to a session id.
 */
package com.ixroro.models.map

data class MapFeature(
    val sessionId: String,
    val name: String,
    val title: String,
    val coordinates: Coordinates,
)
