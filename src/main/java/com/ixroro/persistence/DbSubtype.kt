/*
 * Pairs a nullable event id and type id with a name; every field, both ids included, may be null,
 * and Impl compares and prints all three.
 */
package com.ixroro.persistence

public interface DbSubtype {
  public val name: String?

  public val eventId: String?

  public val typeId: String?

  public data class Impl(
    override val eventId: String?,
    override val typeId: String?,
    override val name: String?,
  ) : DbSubtype {
    override fun toString(): String = """
    |DbSubtype.Impl [
    |  eventId: $eventId
    |  typeId: $typeId
    |  name: $name
    |]
    """.trimMargin()
  }
}
