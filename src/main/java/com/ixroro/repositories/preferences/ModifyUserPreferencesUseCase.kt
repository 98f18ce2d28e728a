/*
 * Lets callers delete the stored user preferences, returning the repository's Completable
 * unchanged.
 */
package com.ixroro.repositories.preferences

import io.reactivex.Completable
import javax.inject.Inject

class ModifyUserPreferencesUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {

    fun deleteUserPreferences(): Completable {
        return userPreferencesRepository.deletePreferences()
    }

}
