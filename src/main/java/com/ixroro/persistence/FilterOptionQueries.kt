/*
 * Stores filter options per event, each row carrying its own id plus a nullable eventId, filterId
 * and name.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FilterOptionQueries : Transacter {
    fun deleteAllForEvent(eventId: String?)

    fun <T : Any> getAllForEvent(eventId: String?, mapper: (id: String, eventId: String?, filterId: String?, name: String?) -> T): Query<T>

    fun getAllForEvent(eventId: String?): Query<DbFilterOption>

    fun insertOrReplace(filterOption: DbFilterOption)
}
