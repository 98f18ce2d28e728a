package com.ixroro.repositories.preferences

/**
 * Data class for updating user preferences
 */
data class UserPreferencesUpdateData(
    val currentEventId: String? = null,
    val currentUserId: String? = null
)
