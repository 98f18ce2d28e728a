/*
 * Describes a type with a required id and a nullable event id, name, sort order and color, stored
 * by a data class Impl whose equals, hashCode and copy use all five.
 */
package com.ixroro.persistence

public interface DbType {
  public val color: String?

  public val name: String?

  public val id: String

  public val eventId: String?

  public val sortOrder: Int?

  public data class Impl(
    override val id: String,
    override val eventId: String?,
    override val name: String?,
    override val sortOrder: Int?,
    override val color: String?,
  ) : DbType {
    // Fields print in constructor order, id first, not in the interface's declaration order.
    override fun toString(): String = """
    |DbType.Impl [
    |  id: $id
    |  eventId: $eventId
    |  name: $name
    |  sortOrder: $sortOrder
    |  color: $color
    |]
    """.trimMargin()
  }
}
