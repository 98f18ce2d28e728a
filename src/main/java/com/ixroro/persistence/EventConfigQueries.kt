package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import kotlin.jvm.functions.FunctionN

/**
 * Config rows are looked up and replaced by a single string id.
 */
interface EventConfigQueries : Transacter {
    fun deleteForId(id: String)

    /**
     * The mapper gets the row's columns in order and must return a non-null T, because of the T :
     * Any bound.
     */
    fun <T : Any> get(id: String, mapper: FunctionN<T>): Query<T>

    fun get(id: String): Query<DbEventConfig>

    /**
     * Replaces any stored config that has the same key, so calling it twice leaves one row.
     */
    fun insertOrReplace(config: DbEventConfig)
}
