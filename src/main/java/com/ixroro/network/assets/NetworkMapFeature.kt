/*
 * The JSON "id" lands in sessionId; properties and geometry must both be present.
 */
package com.ixroro.network.assets

import com.squareup.moshi.Json

data class NetworkMapFeature(
    @Json(name = "id") val sessionId: String,
    val properties: NetworkMapFeatureProperty,
    val geometry: NetworkMapGeometry
)

/**
 * Coordinates are ordered longitude, latitude.
 */
data class NetworkMapGeometry(
    val coordinates: List<Double>
)
