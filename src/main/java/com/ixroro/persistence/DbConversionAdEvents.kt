package com.ixroro.persistence

/**
 * Table of event ids for conversion ad events.
 */
interface DbConversionAdEvents {
  /**
   * Associated event id
   */
  val eventId: String

  /**
   * Plain row holder; equality comes from the data class and compares eventId only.
   */
  data class Impl(
    override val eventId: String
  ) : DbConversionAdEvents {
    /**
     * Multi-line form meant for logging; trimMargin strips everything up to each "|".
     */
    override fun toString(): String = """
      |DbConversionAdEvents.Impl [
      |  eventId: $eventId
      |]
    """.trimMargin()
  }
}
