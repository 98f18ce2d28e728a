/*
 * Wraps one nullable currentUserId in a data class whose toString prints it inside a bracketed
 * block.
 */
package com.ixroro.persistence

interface GetCurrentUserId {
    val currentUserId: String?
    data class Impl(
            override val currentUserId: String?
    ) : GetCurrentUserId {
        override fun toString(): String = """
      |GetCurrentUserId.Impl [
      |  currentUserId: $currentUserId
      |]
    """.trimMargin()
    }
}
