/*
 * Declares SQLDelight queries for an event's venues: insert-or-replace one, or delete or read all
 * of an event's venues.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface VenueQueries : Transacter {
  public fun insertOrReplace(dbVenue: DbVenue): Unit

  public fun deleteAllForEvent(eventId: String): Unit

  public fun getAllForEvent(eventId: String): Query<DbVenue>

  /**
   * Only eventId is non-null.
   */
  public fun <T : Any> getAllForEvent(eventId: String, mapper: (eventId: String, name: String?, address: String?, capacity: Int?) -> T): Query<T>
}
