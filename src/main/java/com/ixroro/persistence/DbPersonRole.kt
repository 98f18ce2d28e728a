/*
 * Ties a person to a session in an event under a role string, with an immutable data-class Impl.
 */
package com.ixroro.persistence

interface DbPersonRole {
  val eventId: String
  val sessionId: String
  val personId: String
  val role: String

  data class Impl(
    override val eventId: String,
    override val sessionId: String,
    override val personId: String,
    override val role: String
  ) : DbPersonRole {
    override fun toString(): String {
      // Labelled multi-line output, trimmed the same way as DbPerson.Impl.
      return """
      |DbPersonRole.Impl [
      |  eventId: $eventId
      |  sessionId: $sessionId
      |  personId: $personId
      |  role: $role
      |]
      """.trimMargin()
    }
  }
}
