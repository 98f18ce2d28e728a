/*
 * Bundles a map's location, center point, default zoom, time zone and features.
 */
package com.ixroro.models.map

data class GeoMap(
        val location: String,
        val center: Coordinates,
        val defaultZoom: Float,
        val timeZone: String,
        val mapFeatures: List<MapFeature>
)
