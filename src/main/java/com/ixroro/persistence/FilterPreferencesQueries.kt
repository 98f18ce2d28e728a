/*
 * Keeps selected type, track, location and level ids keyed by event id, read back as
 * DbFilterPreferences or through a mapper.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FilterPreferencesQueries : Transacter {
    fun deleteForEvent(eventId: String)

    /**
     * Mapper parameters carry the event_filter_preferences_ column prefix. Only the event id is
     * non-null, so any selection may be absent.
     */
    fun <T : Any> getForEvent(eventId: String, mapper: (event_filter_preferences_event_id: String, event_filter_preferences_selected_type_id: String?, event_filter_preferences_selected_track_id: String?, event_filter_preferences_selected_location_id: String?, event_filter_preferences_selected_level_id: String?) -> T): Query<T>

    fun getForEvent(eventId: String): Query<DbFilterPreferences>

    fun insertOrReplace(filterPreferences: DbFilterPreferences)
}
