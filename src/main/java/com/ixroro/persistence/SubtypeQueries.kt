/*
 * Declares SQLDelight queries for subtypes, rows of (eventId, typeId, name): write with
 * insert-or-replace, delete by event, and read by type, by event or by both.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SubtypeQueries : Transacter {
  public fun insertOrReplace(dbSubtype: DbSubtype): Unit

  public fun deleteAllForEvent(eventId: String?): Unit

  /**
   * Filters on typeId only, so it spans every event, while getForTypeForEvent narrows the result
   * to one event.
   */
  public fun getAllForType(typeId: String?): Query<DbSubtype>

  public fun <T : Any> getAllForType(typeId: String?, mapper: (eventId: String?, typeId: String?, name: String?) -> T): Query<T>

  public fun getAllForEvent(eventId: String?): Query<DbSubtype>

  public fun <T : Any> getAllForEvent(eventId: String?, mapper: (eventId: String?, typeId: String?, name: String?) -> T): Query<T>

  public fun getForTypeForEvent(eventId: String?, typeId: String?): Query<DbSubtype>

  public fun <T : Any> getForTypeForEvent(eventId: String?, typeId: String?, mapper: (eventId: String?, typeId: String?, name: String?) -> T): Query<T>
}
