/*
 * Declares queries that insert or replace an event's custom page, delete it, and read it back
 * either as DbCustomPage or through a caller mapper.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CustomPageQueries : Transacter {
  fun insertOrReplace(page: DbCustomPage)

  fun deleteForEvent(eventId: String)

  fun getCustomPageForEvent(eventId: String): Query<DbCustomPage>

  fun <T : Any> getCustomPageForEvent(eventId: String, mapper: (
    event_id: String,
    status: String?,
    caption: String?,
    content: String?
  ) -> T): Query<T>
}
