/*
 * Saves, deletes, reads and watches an event's filter choices in the local database, converting
 * between the stored row and FilterPreferences. Writes and one-off reads are lazy Rx wrappers that
 * touch the database only when subscribed. A watcher registers a query listener, records it in
 * queriesWithListeners, and re-reads the row on every change.
 */
package com.ixroro.repositories.preferences

import com.ixroro.models.filter.FilterPreferences
import com.ixroro.persistence.DbFilterPreferences
import com.ixroro.persistence.FilterPreferencesQueries
import com.ixroro.persistence.listenToChanges
import com.ixroro.repositories.DisposableRepository
import com.squareup.sqldelight.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

/**
 * One row per event; the type and custom filter maps are stored as JSON objects so that names
 * with any characters and switched-off entries survive the round trip.
 */
class FilterPreferencesRepository @Inject constructor(
    private val filterPreferencesQueries: FilterPreferencesQueries
) : DisposableRepository {

    /**
     * Grows by one pair per observe subscription; nothing in this class removes entries.
     */
    override val queriesWithListeners: MutableList<Pair<Query<Any>, Query.Listener>> = mutableListOf()

    fun saveFilterPreferencesForEvent(eventId: String, preferences: FilterPreferences): Completable =
        Completable.fromCallable {
            // Both maps are stored as JSON objects, so {Music=true, Talks=false} becomes
            // {"Music":true,"Talks":false} and false entries are kept.
            filterPreferencesQueries.insertOrReplace(
                DbFilterPreferences.Impl(
                    eventId = eventId,
                    date = preferences.date,
                    venue = preferences.venue,
                    types = JSONObject(preferences.typeMap).toString(),
                    custom = JSONObject(preferences.customFilterMap).toString()
                )
            )
        }

    fun deleteFilterPreferencesForEvent(eventId: String): Completable =
        Completable.fromCallable { filterPreferencesQueries.deleteForEvent(eventId) }

    fun getFilterPreferencesForEvent(eventId: String): Single<FilterPreferences> =
        Single.fromCallable {
            filterPreferencesQueries.getForEvent(eventId).executeAsOneOrNull().toFilterPreferences()
        }

    fun observeFilterPreferencesForEvent(eventId: String): Observable<FilterPreferences> =
        Observable.create { emitter ->
            val query = filterPreferencesQueries.getForEvent(eventId)
            // The listener is added before the first read, so a change that lands right after that
            // read still produces a new emission.
            queriesWithListeners.add(query to query.listenToChanges {
                emitter.onNext(query.executeAsOneOrNull().toFilterPreferences())
            })
            emitter.onNext(query.executeAsOneOrNull().toFilterPreferences())
        }

    // A missing row reads as no date or venue chosen and empty maps.
    private fun DbFilterPreferences?.toFilterPreferences() =
        FilterPreferences(
            this?.date.orEmpty(),
            this?.venue.orEmpty(),
            this?.types.toBooleanMap(),
            this?.custom.toBooleanMap()
        )

    /**
     * Null or blank text gives an empty map. Otherwise each JSON key maps through getBoolean,
     * which also accepts the strings "true" and "false" and throws for any other value.
     */
    private fun String?.toBooleanMap(): Map<String, Boolean> =
        if (isNullOrBlank()) emptyMap() else JSONObject(this).let { json ->
            json.keys().asSequence().associateWith { json.getBoolean(it) }
        }
}
