package com.ixroro.persistence

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter

/**
 * The listener is registered before it is returned. Keep the returned value so it can later be
 * passed to removeListener, or the action keeps firing.
 */
fun Query<*>.listenToChanges(action: () -> Unit): Query.Listener =
        object : Query.Listener {
            override fun queryResultsChanged() = action()
        }.apply(::addListener)

/**
 * Registers the action as listenToChanges does and keeps the pair in [listeners], so a
 * repository's clearQueryListeners still detaches it; both are removed when [emitter]'s
 * subscriber disposes.
 */
fun Query<Any>.listenToChangesUntilDisposed(
        emitter: ObservableEmitter<*>,
        listeners: MutableList<Pair<Query<Any>, Query.Listener>>,
        action: () -> Unit
) {
    val entry = this to listenToChanges(action)
    listeners.add(entry)
    emitter.setCancellable {
        removeListener(entry.second)
        listeners.remove(entry)
    }
}
