/*
 * Fetches and reads sessions and venues geo maps through the assets repository, either for an
 * explicit event id or for the current event id read from user preferences. Every public per-type
 * method delegates to one of three helpers keyed by MapType, so both map types share one code path
 * per operation.
 */
package com.ixroro.repositories.assets

import com.ixroro.models.map.GeoMap
import com.ixroro.models.map.MapType
import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class GetGeoMapUseCase @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    fun fetchSessionsGeoMapForEvent(eventId: String): Completable =
        fetchGeoMapForEvent(eventId, MapType.SESSIONS)

    fun fetchVenuesGeoMapForEvent(eventId: String): Completable =
        fetchGeoMapForEvent(eventId, MapType.VENUES)

    fun fetchSessionsGeoMapForCurrentEvent(): Completable =
        fetchGeoMapForCurrentEvent(MapType.SESSIONS)

    fun fetchVenuesGeoMapForCurrentEvent(): Completable =
        fetchGeoMapForCurrentEvent(MapType.VENUES)

    /**
     * Unwraps the repository's Optional so subscribers receive the map itself; a missing map or a
     * blank event id reaches them as onError, because RxJava catches exceptions thrown inside
     * flatMap and map.
     */
    fun getGeoMapForCurrentEvent(mapType: MapType): Single<GeoMap> =
        userPreferencesRepository.getCurrentEventId()
            .flatMap { eventId ->
                if (eventId.isNotBlank()) {
                    assetsRepository.getGeoMap(eventId, mapType)
                        .map { optional ->
                            if (optional.hasValue()) {
                                optional.readValueSafe()
                            } else {
                                throw Exception("No ${mapType.type} map found for current event")
                            }
                        }
                } else {
                    throw Exception("No current event for get gro map")
                }
            }

    fun getSessionsGeoMapForCurrentEvent(): Single<GeoMap> =
        getGeoMapForCurrentEvent(MapType.SESSIONS)

    fun getVenuesGeoMapForCurrentEvent(): Single<GeoMap> =
        getGeoMapForCurrentEvent(MapType.VENUES)

    // Private Methods

    private fun fetchGeoMapForCurrentEvent(mapType: MapType): Completable =
        userPreferencesRepository.getCurrentEventId()
            .flatMapCompletable { eventId ->
                if (eventId.isNotBlank()) {
                    assetsRepository.fetchGeoMap(eventId, mapType)
                } else {
                    // A blank stored id fails the Completable rather than completing.
                    Completable.error(Exception("No current event for fetch geo map"))
                }
            }


    /**
     * Takes the caller's event id as is, with no blank check or preference lookup.
     */
    private fun fetchGeoMapForEvent(eventId: String, mapType: MapType): Completable =
        assetsRepository.fetchGeoMap(eventId, mapType)

}
