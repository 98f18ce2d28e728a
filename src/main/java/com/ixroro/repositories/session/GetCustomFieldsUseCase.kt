/*
 * Reads the current event id from user preferences and fetches that event's custom fields. When
 * the id is blank, no fetch happens and the returned Single fails.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.CustomField
import com.ixroro.repositories.preferences.UserPreferencesRepository
import com.ixroro.utils.extensions.logError
import io.reactivex.Single
import javax.inject.Inject

class GetCustomFieldsUseCase @Inject constructor(
        private val customFieldRepository: CustomFieldRepository,
        private val userPreferencesRepository: UserPreferencesRepository
) {

    fun getCustomFieldsForCurrentEvent(): Single<List<CustomField>> {
        return userPreferencesRepository.getCurrentEventId()
                .flatMap { currentEventId ->
                    if (currentEventId.isBlank()) {
                        // Throwing inside flatMap turns into an error on the returned Single. That
                        // error passes through logError instead of reaching customFieldRepository.
                        throw Exception("No current event for get custom fields")
                    }
                    customFieldRepository.getAllCustomFieldsForEvent(currentEventId)
                }.logError()
    }
}
