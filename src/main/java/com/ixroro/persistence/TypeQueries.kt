/*
 * Declares SQLDelight queries for an event's types: insert-or-replace one, or delete or read all
 * of an event's types.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface TypeQueries : Transacter {
  public fun insertOrReplace(dbType: DbType): Unit

  public fun deleteAllForEvent(eventId: String?): Unit

  public fun getAllForEvent(eventId: String?): Query<DbType>

  /**
   * Only id is non-null.
   */
  public fun <T : Any> getAllForEvent(eventId: String?, mapper: (id: String, eventId: String?, name: String?, sortOrder: Int?, color: String?) -> T): Query<T>
}
