/*
 * Contract for user profile data, with identity, contact details, social links and a privacy flag.
 */
package com.ixroro.models.user

interface BaseUser {

    val id: String
    val shortLink: String
    val name: String
    val level: String
    val position: String
    val avatarUrl: String
    val company: String
    val username: String
    val email: String
    val firstName: String
    val lastName: String
    val about: String
    val location: String
    val booth: String
    val facebookUrl: String
    val twitterUrl: String
    val linkedinUrl: String
    val instagramUrl: String
    val snapchatUrl: String
    val url: String
    val videoStreamUrl: String
    val isPrivate: Boolean

    /**
     * True when any of the seven link fields holds non-whitespace text; email and avatarUrl are
     * ignored. For example, setting only twitterUrl makes this true.
     */
    fun hasMediaLink(): Boolean = videoStreamUrl.isNotBlank() ||
            url.isNotBlank() ||
            facebookUrl.isNotBlank() ||
            twitterUrl.isNotBlank() ||
            linkedinUrl.isNotBlank() ||
            instagramUrl.isNotBlank() ||
            snapchatUrl.isNotBlank()
}
