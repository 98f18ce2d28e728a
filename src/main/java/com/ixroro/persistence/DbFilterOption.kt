package com.ixroro.persistence

/**
 * Value of a filter.
 */
interface DbFilterOption {
  /**
   * Filter option id.
   */
  val id: String

  /**
   * Associated event id.
   */
  val eventId: String?

  /**
   * Associated filter id.
   */
  val filterId: String?

  /**
   * Filter value caption.
   */
  val name: String?

  data class Impl(
    override val id: String,
    override val eventId: String?,
    override val filterId: String?,
    override val name: String?
  ) : DbFilterOption {
    // Debug text; filterId links this option to its DbFilter row.
    override fun toString(): String = """
      |DbFilterOption.Impl [
      |  id: $id
      |  eventId: $eventId
      |  filterId: $filterId
      |  name: $name
      |]
    """.trimMargin()
  }
}
