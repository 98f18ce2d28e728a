package com.ixroro.persistence

import com.squareup.sqldelight.Query

/**
 * The listener is registered before it is returned. Keep the returned value so it can later be
 * passed to removeListener, or the action keeps firing.
 */
fun Query<*>.listenToChanges(action: () -> Unit): Query.Listener =
        object : Query.Listener {
            override fun queryResultsChanged() = action()
        }.apply(::addListener)
