/*
 * Groups a nullable session id, type and value in an interface and a data class Impl that prints
 * each on its own line.
 */
package com.ixroro.persistence

/**
 * Same shape as DbSessionType but a separate type, so the two are not interchangeable and their
 * Impl instances never compare equal.
 */
public interface DbSessionFilter {
  public val value: String?

  public val type: String?

  public val sessionId: String?

  public data class Impl(
    override val sessionId: String?,
    override val type: String?,
    override val value: String?,
  ) : DbSessionFilter {
    override fun toString(): String = """
    |DbSessionFilter.Impl [
    |  sessionId: $sessionId
    |  type: $type
    |  value: $value
    |]
    """.trimMargin()
  }
}
