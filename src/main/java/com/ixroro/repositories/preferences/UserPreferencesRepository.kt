/*
 * Keeps user preferences (current event id and current user id) in one row, keyed by the fixed
 * PREFERENCE_ID, through UserPreferenceQueries. Every method wraps its query in fromCallable, so
 * nothing runs until subscription. Reads turn a missing row into an empty string, and
 * savePreferences checks the row count to pick insert or update.
 */
package com.ixroro.repositories.preferences

import com.ixroro.persistence.DbUserPreference
import com.ixroro.persistence.UserPreferenceQueries
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class UserPreferencesRepository @Inject constructor(
    private val userPreferenceQueries: UserPreferenceQueries
) {

    fun getCurrentEventId(): Single<String> {
        return Single.fromCallable {
            val result =  userPreferenceQueries.getCurrentEventId().executeAsOneOrNull()
            // A missing row or a null column both give "", which callers test with isBlank.
            result?.currentEventId.orEmpty()
        }
    }

    fun getCurrentUserId(): Single<String> {
        return Single.fromCallable {
            val result =  userPreferenceQueries.getCurrentUserId().executeAsOneOrNull()
            result?.currentUserId.orEmpty()
        }
    }

    private fun hasPreferences(): Single<Boolean> {
        return Single.fromCallable {
            userPreferenceQueries.count().executeAsOne() > 0
        }
    }

    /**
     * Two separate queries: a count, then an insert or an update, with no transaction around them.
     */
    fun savePreferences(data: UserPreferencesUpdateData): Completable =
        hasPreferences().flatMapCompletable { hasPreferences ->
            if (hasPreferences) {
                updatePreferences(data)
            } else {
                createPreferences(data)
            }
        }

    private fun createPreferences(data: UserPreferencesUpdateData): Completable = Completable.fromCallable {
        // Null fields are stored as "" when the row is first created.
        userPreferenceQueries.insertOrReplace(
            DbUserPreference.Impl(
                PREFERENCE_ID,
                data.currentEventId ?: "",
                data.currentUserId ?: ""
            )
        )
    }

    private fun updatePreferences(data: UserPreferencesUpdateData): Completable = Completable.fromCallable {
        // Unlike createPreferences, nullable values are passed to the query unconverted.
        userPreferenceQueries.update(PREFERENCE_ID, data.currentEventId, data.currentUserId)
    }

    fun deletePreferences(): Completable = Completable.fromCallable {
        // After this, hasPreferences is false, so the next savePreferences creates a new row.
        userPreferenceQueries.delete()
    }

    companion object {
        /**
         * The single key that every create and update uses.
         */
        private const val PREFERENCE_ID = "DEFAULT"
    }
}
