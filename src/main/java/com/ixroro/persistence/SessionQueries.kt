/*
 * SQLDelight query interface for stored sessions. Reads return Query objects that run when
 * executed or observed, and each row is mapped through a caller-supplied function that receives
 * twenty columns in table order. As a Transacter, it lets a caller clear an event with
 * deleteAllForEvent and insert the new rows inside one transaction.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SessionQueries : Transacter {
  public fun insert(dbSession: DbSession): Unit

  public fun deleteAllForEvent(eventId: String): Unit

  /**
   * Returns only the id column, so callers that compare or count sessions need no mapper.
   */
  public fun getAllIdsForEvent(eventId: String): Query<String>

  /**
   * eventId is nullable in the row even though this read filters by it. Times arrive as Longs, and
   * latitude and longitude as Strings, unlike the Doubles in map features.
   */
  public fun <T : Any> getAllForEvent(eventId: String, mapper: (eventId: String?, id: String, sortType: Int?, name: String?, venue: String?, address: String?, description: String?, availableSeats: Int?, rsvpUrl: String?, startTime: Long?, endTime: Long?, sortDate: String?, mediaUrl: String?, videoStreamUrl: String?, latitude: String?, longitude: String?, shortLink: String?, seatStatus: String?, seatsTitle: String?, isPinned: Boolean?) -> T): Query<T>

  public fun <T : Any> getSession(id: String, mapper: (eventId: String?, id: String, sortType: Int?, name: String?, venue: String?, address: String?, description: String?, availableSeats: Int?, rsvpUrl: String?, startTime: Long?, endTime: Long?, sortDate: String?, mediaUrl: String?, videoStreamUrl: String?, latitude: String?, longitude: String?, shortLink: String?, seatStatus: String?, seatsTitle: String?, isPinned: Boolean?) -> T): Query<T>

  /**
   * Matches sessions whose id is in the given collection; ids that are not stored are simply
   * absent from the result.
   */
  public fun <T : Any> getSessions(ids: Collection<String>, mapper: (eventId: String?, id: String, sortType: Int?, name: String?, venue: String?, address: String?, description: String?, availableSeats: Int?, rsvpUrl: String?, startTime: Long?, endTime: Long?, sortDate: String?, mediaUrl: String?, videoStreamUrl: String?, latitude: String?, longitude: String?, shortLink: String?, seatStatus: String?, seatsTitle: String?, isPinned: Boolean?) -> T): Query<T>
}
