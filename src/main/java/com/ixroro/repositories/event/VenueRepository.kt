/*
 * Reads, saves and deletes the venues of one event through VenueQueries, wrapping each database
 * call in a lazy RxJava Single or Completable, so nothing runs until a caller subscribes. Reads
 * turn each row into a Venue through dbVenueToVenue, and writes turn each Venue into a DbVenue row
 * keyed by the event id.
 */
package com.ixroro.repositories.event

import com.ixroro.models.Venue
import com.ixroro.persistence.DbVenue
import com.ixroro.persistence.VenueQueries

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class VenueRepository @Inject constructor(
    private val venueQueries: VenueQueries
) {

    fun getAllVenuesForEvent(eventId: String): Single<List<Venue>> {
        return Single.fromCallable {
            // executeAsList runs the query inside the callable, so the work happens on whatever
            // thread the subscriber chooses.
            venueQueries.getAllForEvent(eventId, ::dbVenueToVenue).executeAsList()
        }
    }

    fun saveVenuesForEvent(eventId: String, venues: List<Venue>): Completable {
        return Completable.fromCallable {
            // The inserts share one transaction, so a failing insert should roll back the batch
            // and the Completable errors; an empty list simply completes.
            venueQueries.transaction {
                venues.forEach {
                    venueQueries.insertOrReplace(it.toDbVenue(eventId))
                }
            }
        }
    }

    fun deleteAllVenuesForEvent(eventId: String): Completable {
        return Completable.fromCallable {
            venueQueries.deleteAllForEvent(eventId)
        }
    }

    private fun dbVenueToVenue(
        eventId: String,
        name: String?,
        address: String?,
        capacity: Int?
    ): Venue {
        // Null columns fall back to empty strings and capacity 0, so a row with no capacity reads
        // as 0.
        return Venue(
            address = address ?: "",
            name = name ?: "",
            capacity = capacity ?: 0
        )
    }

    private fun Venue.toDbVenue(eventId: String): DbVenue.Impl {
        return DbVenue.Impl (
            eventId = eventId,
            name = this.name,
            address = this.address,
            capacity = this.capacity
        )
    }
}
