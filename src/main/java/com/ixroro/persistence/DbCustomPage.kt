package com.ixroro.persistence

/**
 * Custom page of an event.
 */
interface DbCustomPage {
  /**
   * Associated event.
   */
  val eventId: String

  /**
   * Optional page status attribute.
   */
  val status: String?

  /**
   * Optional page name.
   */
  val caption: String?

  /**
   * Page content.
   */
  val content: String?

  data class Impl(
    override val eventId: String,
    override val status: String?,
    override val caption: String?,
    override val content: String?
  ) : DbCustomPage {
    // Prints the full content, which may be long, into any log line.
    override fun toString(): String = """
      |DbCustomPage.Impl [
      |  eventId: $eventId
      |  status: $status
      |  caption: $caption
      |  content: $content
      |]
    """.trimMargin()
  }
}
