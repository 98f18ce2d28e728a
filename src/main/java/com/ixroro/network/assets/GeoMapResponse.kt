package com.ixroro.network.assets

import com.squareup.moshi.Json

/**
 * GeoJSON-like feature collection; it comes without the usual result wrapper.
 */
data class GeoMapResponse(
    val features: List<NetworkMapFeature> = emptyList(),
    @Json(name = "metadata") val metaData: NetworkMapMetaData
)
