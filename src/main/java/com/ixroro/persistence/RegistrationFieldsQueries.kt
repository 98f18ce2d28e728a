/*
 * Declares the SQLDelight queries for an event's registration fields: add a row, and delete or
 * read every row of one event.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface RegistrationFieldsQueries : Transacter {
  public fun insert(dbRegistrationFields: DbRegistrationFields): Unit

  public fun deleteAllForEvent(eventId: String): Unit

  public fun getAllForEvent(eventId: String): Query<DbRegistrationFields>

  /**
   * The mapper gets the row columns in order, and only id and eventId are non-null.
   */
  public fun <T : Any> getAllForEvent(eventId: String, mapper: (id: String, eventId: String, name: String?, type: String?, length: Long?, required: Boolean?, enabled: Boolean?) -> T): Query<T>
}
