/*
 * Records which events have already shown a conversion ad, one database row per event id; each
 * query runs only when the returned Single or Completable is subscribed.
 */
package com.ixroro.repositories

import com.ixroro.persistence.ConversionAdEventsQueries
import com.ixroro.persistence.DbConversionAdEvents
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ConversionAdEventsRepository @Inject constructor(private val queries: ConversionAdEventsQueries) {

    fun hasEntryForEvent(eventId: String): Single<Boolean> = Single.fromCallable {
        queries.get(eventId).executeAsOneOrNull() != null
    }

    fun addEntryForEvent(eventId: String) = Completable.fromCallable {
        queries.insert(DbConversionAdEvents.Impl(eventId))
    }

}
