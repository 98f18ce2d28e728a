/*
 * Keeps one custom page and geographic maps per event in a local database, refreshed from the
 * assets API. Fetch methods download a response, convert it to a model and store it; get methods
 * read it back wrapped in Optional; delete methods clear the rows. A map is stored in two tables,
 * the map itself and its features, both keyed by event and map type, and getGeoMap joins them
 * again. Private extension functions convert between network, model and database shapes, filling
 * nulls with empty strings or the default coordinates and zoom.
 */
package com.ixroro.repositories.assets

import com.ixroro.models.CustomPage
import com.ixroro.models.CustomPageStatus
import com.ixroro.models.map.Coordinates
import com.ixroro.models.map.GeoMap
import com.ixroro.models.map.MapFeature
import com.ixroro.models.map.MapType
import com.ixroro.network.assets.AssetsApi
import com.ixroro.network.assets.GeoMapResponse
import com.ixroro.network.assets.NetworkCustomPage
import com.ixroro.network.assets.NetworkMapFeature
import com.ixroro.persistence.CustomPageQueries
import com.ixroro.persistence.DbCustomPage
import com.ixroro.persistence.DbGeoMap
import com.ixroro.persistence.DbMapFeature
import com.ixroro.persistence.GeoMapQueries
import com.ixroro.persistence.MapFeatureQueries
import com.ixroro.utils.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AssetsRepository @Inject constructor(
        private val customPageQueries: CustomPageQueries,
        private val geoMapQueries: GeoMapQueries,
        private val mapFeatureQueries: MapFeatureQueries,
        private val assetsApi: AssetsApi
) {

    /**
     * lastUpdatedTime is passed straight to the API; the converted page goes to saveCustomPage,
     * which decides whether anything is written.
     */
    fun fetchCustomPage(eventId: String, lastUpdatedTime: Long): Completable =
            assetsApi.fetchCustomPage(lastUpdatedTime)
                    .map { it.result.toCustomPage() }
                    .flatMapCompletable {
                        saveCustomPage(eventId, it)
                    }

    fun getCustomPage(eventId: String): Single<Optional<CustomPage>> =
            Single.fromCallable {
                // No stored row makes executeAsOneOrNull return null, which becomes NoValue
                // instead of an error.
                customPageQueries.getCustomPageForEvent(eventId)
                        .executeAsOneOrNull()
                        ?.toCustomPage()
                        .let { if (it != null) Optional.Value(it) else Optional.NoValue }
            }

    private fun saveCustomPage(eventId: String, customPage: CustomPage): Completable =
            Completable.fromCallable {
                // A page with any status other than CHANGED is ignored, so the page already stored
                // for the event stays as it was.
                if (CustomPageStatus.CHANGED.status == customPage.status) {
                    customPageQueries.insertOrReplace(customPage.toDbCustomPage(eventId))
                }
            }

    fun deleteCustomPage(eventId: String): Completable =
            Completable.fromCallable {
                customPageQueries.deleteForEvent(eventId)
            }

    /**
     * The delete runs only after the map has been downloaded and converted, so a failed fetch
     * leaves the stored map in place. A successful fetch removes the old map and features for this
     * event and type before saving, so it replaces them rather than adding to them.
     */
    fun fetchGeoMap(eventId: String, mapType: MapType): Completable =
            assetsApi.fetchMap(type = mapType.type)
                    .map { it.toGeoMap() }
                    .flatMapCompletable { geoMap ->
                        deleteGeoMapsForEvent(eventId, mapType)
                                .andThen(saveGeoMapForEvent(eventId, mapType, geoMap))
                    }

    fun getGeoMap(eventId: String, mapType: MapType): Single<Optional<GeoMap>> =
            Single.fromCallable {
                // Features are queried only when a map row exists. The map read from the database
                // has an empty feature list, and copy swaps in the stored features.
                geoMapQueries.getMapForEventForMapType(eventId, mapType.type)
                        .executeAsOneOrNull()
                        ?.toGeoMap()
                        ?.let { geoMap ->
                            mapFeatureQueries.getFeaturesForEventForType(eventId, mapType.type)
                                    .executeAsList()
                                    .map { it.toMapFeature() }
                                    .let { geoMap.copy(mapFeatures = it) }
                        }
                        .let { if (it != null) Optional.Value(it) else Optional.NoValue }
            }

    /**
     * mergeWith completes only after both the feature delete and the map delete complete, and it
     * fails if either one fails.
     */
    fun deleteGeoMapsForEvent(eventId: String, mapType: MapType): Completable =
            deleteMapFeaturesForEvent(eventId, mapType)
                    .mergeWith(Completable.fromCallable {
                        geoMapQueries.deleteForEventForType(eventId, mapType.type)
                    })

    private fun deleteMapFeaturesForEvent(eventId: String, mapType: MapType): Completable =
            Completable.fromCallable {
                mapFeatureQueries.deleteForEventForType(eventId, mapType.type)
            }

    private fun saveGeoMapForEvent(eventId: String, mapType: MapType, geoMap: GeoMap): Completable =
            saveMapFeaturesForEvent(eventId, mapType, geoMap.mapFeatures)
                    .mergeWith(Completable.fromCallable {
                        geoMapQueries.insertOrReplace(geoMap.toDbGeoMap(eventId, mapType))
                    })

    private fun saveMapFeaturesForEvent(eventId: String, mapType: MapType, mapFeatures: List<MapFeature>): Completable =
            Completable.fromCallable {
                // The transaction wraps every feature insert into one batch. The plain insert
                // depends on fetchGeoMap having already deleted this event's features for the
                // type.
                mapFeatureQueries.transaction {
                    mapFeatures.forEach { mapFeature ->
                        mapFeatureQueries.insert(mapFeature.toDbMapFeature(eventId, mapType))
                    }
                }
            }


    /**
     * A missing caption becomes an empty string; status and content pass through unchanged.
     */
    private fun NetworkCustomPage.toCustomPage() =
            CustomPage(
                    status = status,
                    caption = caption ?: "",
                    content = content
            )

    private fun CustomPage.toDbCustomPage(eventId: String) =
            DbCustomPage.Impl(
                    eventId = eventId,
                    status = status,
                    caption = caption,
                    content = content
            )

    /**
     * Every null database column becomes an empty string, so readers never see null fields.
     */
    private fun DbCustomPage.toCustomPage() =
            CustomPage(
                    status = status ?: "",
                    caption = caption ?: "",
                    content = content ?: ""
            )

    private fun GeoMapResponse.toGeoMap(): GeoMap {
        val mapFeatures = features.map { it.toMapFeature() }
        // Center on the metadata center, else on the first feature, else zoomed out on the default location
        val centerAndZoom = when {
            // The metadata center uses longitude, latitude order, the same as the features. For
            // example, a center of [-0.12, 51.5] gives latitude 51.5, longitude -0.12 at close
            // zoom 11.
            !metaData.center.isNullOrEmpty() ->
                Coordinates(metaData.center?.get(1) ?: DEFAULT_LATITUDE, metaData.center?.get(0) ?: DEFAULT_LONGITUDE) to DEFAULT_CLOSE_ZOOM

            // With no metadata center, a first feature at (10, 20) becomes the center at zoom 11.
            // With no features either, the default coordinates are used at zoom 3.
            mapFeatures.isNotEmpty() ->
                mapFeatures.first().coordinates to DEFAULT_CLOSE_ZOOM

            else ->
                Coordinates(DEFAULT_LATITUDE, DEFAULT_LONGITUDE) to DEFAULT_FAR_ZOOM
        }

        return GeoMap(
                location = metaData.location,
                center = centerAndZoom.first,
                defaultZoom = centerAndZoom.second,
                timeZone = metaData.tz,
                mapFeatures = mapFeatures
        )
    }

    private fun GeoMap.toDbGeoMap(eventId: String, mapType: MapType) =
            DbGeoMap.Impl(
                    eventId = eventId,
                    mapType = mapType.type,
                    location = location,
                    centerLatitude = center.latitude,
                    centerLongitude = center.longitude,
                    defaultZoom = defaultZoom,
                    timeZone = timeZone
            )

    /**
     * Null location, coordinates, zoom or time zone fall back to an empty string, the default
     * center or close zoom. Features are always empty here; getGeoMap fills them in.
     */
    private fun DbGeoMap.toGeoMap() =
            GeoMap(
                    location = location ?: "",
                    center = Coordinates(centerLatitude ?: DEFAULT_LATITUDE, centerLongitude
                            ?: DEFAULT_LONGITUDE),
                    defaultZoom = defaultZoom ?: DEFAULT_CLOSE_ZOOM,
                    timeZone = timeZone ?: "",
                    mapFeatures = emptyList()
            )

    // Network coordinates are ordered longitude, latitude
    private fun NetworkMapFeature.toMapFeature(): MapFeature =
            MapFeature(
                    sessionId = this.sessionId,
                    name = properties.name ?: "",
                    title = properties.title ?: "",
                    coordinates = Coordinates(geometry.coordinates[1].toDouble(), geometry.coordinates[0].toDouble())
            )

    private fun MapFeature.toDbMapFeature(eventId: String, mapType: MapType) =
            DbMapFeature.Impl(
                    sessionId = sessionId,
                    eventId = eventId,
                    mapType = mapType.type,
                    name = name,
                    title = title,
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude
            )

    /**
     * A missing latitude or longitude is replaced separately, so a row that has only a latitude
     * keeps it and pairs it with the default longitude.
     */
    private fun DbMapFeature.toMapFeature() =
            MapFeature(
                    sessionId = this.sessionId,
                    title = this.title ?: "",
                    name = this.name ?: "",
                    coordinates = Coordinates(latitude ?: DEFAULT_LATITUDE, longitude ?: DEFAULT_LONGITUDE)
            )

    /**
     * The fallback values shared by the network and database conversions: zoom 3 when nothing
     * locates the map, zoom 11 when a center is known, and the coordinates used for any missing
     * latitude or longitude.
     */
    companion object {
        private const val DEFAULT_FAR_ZOOM = 3.0f
        private const val DEFAULT_CLOSE_ZOOM = 11.0f
        private const val DEFAULT_LATITUDE = 39.8283
        private const val DEFAULT_LONGITUDE = -98.5795
    }
}
