/*
 * Exposes the current event id from the user preferences repository, passing its Single through
 * unchanged.
 */
package com.ixroro.repositories.preferences

import io.reactivex.Single
import javax.inject.Inject

class GetUserPreferencesUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {
    fun getCurrentEventId(): Single<String> = userPreferencesRepository.getCurrentEventId()
}
