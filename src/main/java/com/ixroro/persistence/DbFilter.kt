package com.ixroro.persistence

/**
 * Filterable field of an event.
 */
interface DbFilter {
  /**
   * Filter id.
   */
  val id: String

  /**
   * Associated event id.
   */
  val eventId: String?

  /**
   * Filter caption.
   */
  val name: String?

  data class Impl(
    override val id: String,
    override val eventId: String?,
    override val name: String?
  ) : DbFilter {
    // Row equality compares id, eventId and name together.
    override fun toString(): String = """
      |DbFilter.Impl [
      |  id: $id
      |  eventId: $eventId
      |  name: $name
      |]
    """.trimMargin()
  }
}
