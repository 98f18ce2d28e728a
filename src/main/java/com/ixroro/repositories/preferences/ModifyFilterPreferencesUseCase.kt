/*
 * Builds, stores and deletes filter preferences for one event at a time, writing through
 * FilterPreferencesRepository. The save-current and delete-current paths first read the current
 * event id from UserPreferencesRepository, then act on that id inside flatMapCompletable. A blank
 * id means there is no current event: save reports an error, while delete completes without doing
 * anything.
 */
package com.ixroro.repositories.preferences

import com.ixroro.models.config.EventConfig
import com.ixroro.models.filter.FilterPreferences
import com.ixroro.models.session.CustomField
import com.ixroro.utils.extensions.logError
import io.reactivex.Completable
import javax.inject.Inject

class ModifyFilterPreferencesUseCase @Inject constructor(
    private val filterPreferencesRepository: FilterPreferencesRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {

    fun saveDefaultFilterPreferencesForEvent(eventConfig: EventConfig, customFields: List<CustomField>) : Completable {

        // Marks "Untyped" and every configured type as selected, e.g. types A and B give
        // {Untyped=true, A=true, B=true}; duplicate names collapse into one key.
        val typesSelected = mapOf("Untyped" to true) +
            eventConfig.types.associate { it.name to true }
        val customFieldsSelected = customFields.associate { it.name to true }

        return filterPreferencesRepository.saveFilterPreferencesForEvent(
            eventConfig.eventId,
            FilterPreferences(
                "", "",
                typesSelected, customFieldsSelected
            )
        )
    }

    fun saveFilterPreferencesForCurrentEvent(preferences: FilterPreferences) : Completable {
        return userPreferencesRepository.getCurrentEventId().flatMapCompletable { currentEventId ->
            if(currentEventId.isBlank()){
                // Throwing here makes the returned Completable fail rather than storing
                // preferences under a blank key.
                throw(Exception("No current event for save filter preferences"))
            } else {
                filterPreferencesRepository.saveFilterPreferencesForEvent(currentEventId, preferences)
            }
        }.logError()
    }

    fun deleteFilterPreferencesForCurrentEvent() : Completable {
        return userPreferencesRepository.getCurrentEventId().flatMapCompletable { currentEventId ->
            if(currentEventId.isBlank()){
                // With no current event there is nothing to delete, so this finishes successfully
                // instead of failing like save does.
                return@flatMapCompletable Completable.complete()
            } else {
                filterPreferencesRepository.deleteFilterPreferencesForEvent(currentEventId)
            }
        }.logError()
    }


}
