package com.ixroro.persistence

/**
 * Table of files attached to sessions.
 */
interface DbFile {
  /**
   * The session id for display.
   */
  val sessionId: String?

  /**
   * The user displayable name of the file.
   */
  val name: String?

  /**
   * The path of the file.
   */
  val path: String

  /**
   * Only path is non-null; sessionId and name may be missing.
   */
  data class Impl(
    override val sessionId: String?,
    override val name: String?,
    override val path: String
  ) : DbFile {
    /**
     * Debug text listing all three columns.
     */
    override fun toString(): String = """
      |DbFile.Impl [
      |  sessionId: $sessionId
      |  name: $name
      |  path: $path
      |]
    """.trimMargin()
  }
}
