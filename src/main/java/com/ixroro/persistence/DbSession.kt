/*
 * Describes a session record as a read-only interface of nineteen nullable properties plus a
 * non-null id, with a data class Impl that stores them. Impl gets equals, hashCode and copy from
 * all twenty constructor values, and overrides only toString to print one labelled field per line.
 */
package com.ixroro.persistence

/**
 * Impl's constructor takes these in a different order than they are declared here, eventId before
 * id, so positional calls must follow the constructor; named arguments avoid swapping the many
 * String? values.
 */
public interface DbSession {
  public val name: String?

  public val id: String

  public val eventId: String?

  public val venue: String?

  public val address: String?

  public val startTime: Long?

  public val endTime: Long?

  public val sortDate: String?

  public val sortType: Int?

  public val description: String?

  public val mediaUrl: String?

  public val videoStreamUrl: String?

  public val availableSeats: Int?

  public val rsvpUrl: String?

  public val latitude: String?

  public val longitude: String?

  public val shortLink: String?

  public val seatStatus: String?

  public val seatsTitle: String?

  public val isPinned: Boolean?

  public data class Impl(
    override val eventId: String?,
    override val id: String,
    override val sortType: Int?,
    override val name: String?,
    override val venue: String?,
    override val address: String?,
    override val description: String?,
    override val availableSeats: Int?,
    override val rsvpUrl: String?,
    override val startTime: Long?,
    override val endTime: Long?,
    override val sortDate: String?,
    override val mediaUrl: String?,
    override val videoStreamUrl: String?,
    override val latitude: String?,
    override val longitude: String?,
    override val shortLink: String?,
    override val seatStatus: String?,
    override val seatsTitle: String?,
    override val isPinned: Boolean?,
  ) : DbSession {
    // trimMargin runs after interpolation, so a multi-line value such as description whose lines
    // begin with optional whitespace and '|' loses that prefix too; null fields print as "null".
    override fun toString(): String = """
    |DbSession.Impl [
    |  eventId: $eventId
    |  id: $id
    |  sortType: $sortType
    |  name: $name
    |  venue: $venue
    |  address: $address
    |  description: $description
    |  availableSeats: $availableSeats
    |  rsvpUrl: $rsvpUrl
    |  startTime: $startTime
    |  endTime: $endTime
    |  sortDate: $sortDate
    |  mediaUrl: $mediaUrl
    |  videoStreamUrl: $videoStreamUrl
    |  latitude: $latitude
    |  longitude: $longitude
    |  shortLink: $shortLink
    |  seatStatus: $seatStatus
    |  seatsTitle: $seatsTitle
    |  isPinned: $isPinned
    |]
    """.trimMargin()
  }
}
