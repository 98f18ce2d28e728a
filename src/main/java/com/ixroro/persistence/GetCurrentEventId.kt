/*
 * Wraps one nullable currentEventId in a data class whose toString prints it inside a bracketed
 * block.
 */
package com.ixroro.persistence

interface GetCurrentEventId {
    val currentEventId: String?
    data class Impl(
            override val currentEventId: String?
    ) : GetCurrentEventId {
        override fun toString(): String = """
      |GetCurrentEventId.Impl [
      |  currentEventId: $currentEventId
      |]
    """.trimMargin()
    }
}
