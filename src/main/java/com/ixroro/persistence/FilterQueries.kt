/*
 * Event-scoped filter rows with an id, event id and name. The delete and read calls take a
 * nullable event id, and insertOrReplace writes one DbFilter.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FilterQueries : Transacter {
    fun deleteAllForEvent(eventId: String?)

    fun <T : Any> getAllForEvent(eventId: String?, mapper: (id: String, eventId: String?, name: String?) -> T): Query<T>

    fun getAllForEvent(eventId: String?): Query<DbFilter>

    fun insertOrReplace(filter: DbFilter)
}
