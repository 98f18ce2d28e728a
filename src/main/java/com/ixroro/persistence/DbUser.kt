/*
 * Describes a stored user record as a read-only interface plus an Impl data class, so callers can
 * depend on the interface while Impl supplies value equality, hashCode and copy from its
 * constructor properties. Only id is non-null; every other field may be null, including the four
 * Boolean flags.
 */
package com.ixroro.persistence

interface DbUser {
    /**
     * The only non-null field, so every record must carry an id.
     */
    val id: String
    /**
     * From here on each field is nullable; a null Boolean flag is a third state, distinct from
     * false, that callers must handle.
     */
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
    val emailNotificationsEnabled: Boolean?
    val individualEmailsEnabled: Boolean?
    val registrationRequired: Boolean?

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
        override val emailNotificationsEnabled: Boolean?,
        override val individualEmailsEnabled: Boolean?,
        override val registrationRequired: Boolean?
    ) : DbUser {
        // Replaces the data-class default single line with one labelled line per field. trimMargin
        // strips each line's indentation up to the '|' and drops the blank first and last lines,
        // so the text runs from "DbUser.Impl [" to "]", and a null field prints as "  email:
        // null".
        override fun toString(): String = """
    |DbUser.Impl [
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
    |  emailNotificationsEnabled: $emailNotificationsEnabled
    |  individualEmailsEnabled: $individualEmailsEnabled
    |  registrationRequired: $registrationRequired
    |]
    """.trimMargin()
    }
}
