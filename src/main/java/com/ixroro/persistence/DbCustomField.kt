package com.ixroro.persistence

/**
 * Table of custom fields of sessions.
 */
interface DbCustomField {
  /**
   * Associated event id.
   */
  val eventId: String?

  /**
   * Session the field belongs to.
   */
  val sessionId: String?

  /**
   * Field name.
   */
  val name: String?

  /**
   * Field value.
   */
  val value: String?

  data class Impl(
    override val eventId: String?,
    override val sessionId: String?,
    override val name: String?,
    override val value: String?
  ) : DbCustomField {
    // Every column is nullable, so nulls print as "null" here.
    override fun toString(): String = """
      |DbCustomField.Impl [
      |  eventId: $eventId
      |  sessionId: $sessionId
      |  name: $name
      |  value: $value
      |]
    """.trimMargin()
  }
}
