/*
 * Inserts conversion ad event rows and queries a string by event id.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ConversionAdEventsQueries : Transacter {
  fun insert(event: DbConversionAdEvents)

  fun get(eventId: String): Query<String>
}
