/*
 * Venue details keyed by an event id, exposed through the interface and carried by the Impl data
 * class.
 */
package com.ixroro.persistence

interface DbVenue {
    val eventId: String
    val name: String?
    val address: String?
    val capacity: Int?
    data class Impl(
            override val eventId: String,
            override val name: String?,
            override val address: String?,
            override val capacity: Int?
    ) : DbVenue {
        // trimMargin strips the leading spaces and bar on each line, so a null capacity prints as
        // "capacity: null" on its own indented line.
        override fun toString(): String = """
      |DbVenue.Impl [
      |  eventId: $eventId
      |  name: $name
      |  address: $address
      |  capacity: $capacity
      |]
    """.trimMargin()
    }
}
