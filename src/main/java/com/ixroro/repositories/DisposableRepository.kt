package com.ixroro.repositories

import com.squareup.sqldelight.Query
import kotlin.Pair

interface DisposableRepository {

    fun getQueriesWithListeners(): List<Pair<Query<Any>, Query.Listener>>

    /**
     * Removes every listener returned by getQueriesWithListeners from its paired query.
     */
    fun clearQueryListeners() = getQueriesWithListeners().forEach { it.first.removeListener(it.second) }
}
