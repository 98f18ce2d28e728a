/*
 * Describes a person record as read-only properties and supplies one immutable data-class
 * implementation, Impl. Its generated equals, hashCode, copy and componentN cover all 23
 * constructor properties, while toString is replaced by a labelled multi-line dump.
 */
package com.ixroro.persistence

interface DbPerson {
  /**
   * id is the only non-null property; every other one, including isPrivate and customOrder, may be
   * null.
   */
  val id: String
  val username: String?
  val name: String?
  val firstName: String?
  val lastName: String?
  val email: String?
  val company: String?
  val position: String?
  val level: String?
  val location: String?
  val booth: String?
  val about: String?
  val url: String?
  val avatarUrl: String?
  val facebookUrl: String?
  val twitterUrl: String?
  val linkedinUrl: String?
  val instagramUrl: String?
  val snapchatUrl: String?
  val shortLink: String?
  val videoStreamUrl: String?
  val isPrivate: Boolean?
  val customOrder: Int?

  data class Impl(
    override val id: String,
    override val username: String?,
    override val name: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val email: String?,
    override val company: String?,
    override val position: String?,
    override val level: String?,
    override val location: String?,
    override val booth: String?,
    override val about: String?,
    override val url: String?,
    override val avatarUrl: String?,
    override val facebookUrl: String?,
    override val twitterUrl: String?,
    override val linkedinUrl: String?,
    override val instagramUrl: String?,
    override val snapchatUrl: String?,
    override val shortLink: String?,
    override val videoStreamUrl: String?,
    override val isPrivate: Boolean?,
    override val customOrder: Int?
  ) : DbPerson {
    // Emits one labelled line per property; a null value prints as the text null.
    override fun toString(): String {
      // trimMargin drops the blank first and last lines of the raw string and strips each line up
      // to its pipe, so the result begins with DbPerson.Impl [ and ends with ].
      return """
      |DbPerson.Impl [
      |  id: $id
      |  username: $username
      |  name: $name
      |  firstName: $firstName
      |  lastName: $lastName
      |  email: $email
      |  company: $company
      |  position: $position
      |  level: $level
      |  location: $location
      |  booth: $booth
      |  about: $about
      |  url: $url
      |  avatarUrl: $avatarUrl
      |  facebookUrl: $facebookUrl
      |  twitterUrl: $twitterUrl
      |  linkedinUrl: $linkedinUrl
      |  instagramUrl: $instagramUrl
      |  snapchatUrl: $snapchatUrl
      |  shortLink: $shortLink
      |  videoStreamUrl: $videoStreamUrl
      |  isPrivate: $isPrivate
      |  customOrder: $customOrder
      |]
      """.trimMargin()
    }
  }
}
