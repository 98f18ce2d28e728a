/*
 * Deletes the sessions or venues geo maps of the current event, resolving its id from user
 * preferences before asking the assets repository to remove maps of that type.
 */
package com.ixroro.repositories.assets

import com.ixroro.models.map.MapType
import com.ixroro.repositories.preferences.UserPreferencesRepository

import io.reactivex.Completable

import javax.inject.Inject

class ModifyGeoMapUseCase @Inject constructor(
    private val assetsRepository: AssetsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {
    fun deleteSessionsGeoMapForCurrentEvent() =
        deleteGeoMapsForCurrentEvent(MapType.SESSIONS)

    fun deleteVenuesGeoMapForCurrentEvent() =
        deleteGeoMapsForCurrentEvent(MapType.VENUES)


    private fun deleteGeoMapsForCurrentEvent(mapType: MapType) =
        userPreferencesRepository.getCurrentEventId().flatMapCompletable { eventId ->
            if (eventId.isNotBlank()) {
                assetsRepository.deleteGeoMapsForEvent(eventId, mapType)
            } else {
                // A blank id completes quietly, whereas the fetch path in GetGeoMapUseCase errors.
                Completable.complete()
            }
        }
}
