/*
 * Groups a nullable session id, type and value; Impl's equality compares all three and its
 * toString prints each on its own line.
 */
package com.ixroro.persistence

public interface DbSessionType {
  public val value: String?

  public val type: String?

  public val sessionId: String?

  public data class Impl(
    override val sessionId: String?,
    override val type: String?,
    override val value: String?,
  ) : DbSessionType {
    override fun toString(): String = """
    |DbSessionType.Impl [
    |  sessionId: $sessionId
    |  type: $type
    |  value: $value
    |]
    """.trimMargin()
  }
}
