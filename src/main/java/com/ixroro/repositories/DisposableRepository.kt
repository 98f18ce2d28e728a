package com.ixroro.repositories

import com.squareup.sqldelight.Query
import kotlin.Pair

interface DisposableRepository {

    val queriesWithListeners: List<Pair<Query<Any>, Query.Listener>>

    /**
     * Removes every listener in queriesWithListeners from its paired query.
     */
    fun clearQueryListeners() = queriesWithListeners.forEach { it.first.removeListener(it.second) }
}
