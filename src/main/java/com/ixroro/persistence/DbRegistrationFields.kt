/*
 * Describes a registration field belonging to an event, with a data-class Impl whose equals,
 * hashCode and copy cover all seven properties.
 */
package com.ixroro.persistence

interface DbRegistrationFields {
  val id: String
  val eventId: String
  /**
   * Only id and eventId are non-null; name, type, length, required and enabled may each be null.
   */
  val name: String?
  val type: String?
  val length: Long?
  val required: Boolean?
  val enabled: Boolean?

  data class Impl(
    override val id: String,
    override val eventId: String,
    override val name: String?,
    override val type: String?,
    override val length: Long?,
    override val required: Boolean?,
    override val enabled: Boolean?
  ) : DbRegistrationFields {
    override fun toString(): String {
      return """
      |DbRegistrationFields.Impl [
      |  id: $id
      |  eventId: $eventId
      |  name: $name
      |  type: $type
      |  length: $length
      |  required: $required
      |  enabled: $enabled
      |]
      """.trimMargin()
    }
  }
}
