/*
 * Checks the event id within an Rx chain; a whitespace-only id also throws, which ends the stream
 * with an error.
 */
package com.ixroro.repositories.person

import io.reactivex.functions.Function

/**
 * Passes the current event id on; a blank id means no event is chosen and fails the stream.
 */
internal object EventIdMapper : Function<String, String> {
    override fun apply(eventId: String): String =
        eventId.ifBlank { throw Exception("No current event id") }
}
