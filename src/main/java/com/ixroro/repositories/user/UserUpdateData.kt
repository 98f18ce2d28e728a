/*
 * Holds the values for updating one user, keyed by a required non-null id, with every other field
 * nullable.
 */
package com.ixroro.repositories.user

/**
 * The five social URL fields have no default, so each constructor call must pass them, even as
 * null; only emailNotifications and individualEmails are var and can be reassigned after
 * construction.
 */
data class UserUpdateData(
    val id: String,
    val username: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val company: String? = null,
    val position: String? = null,
    val level: String? = null,
    val location: String? = null,
    val booth: String? = null,
    val about: String? = null,
    val url: String? = null,
    val avatarUrl: String? = null,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedinUrl: String?,
    val instagramUrl: String?,
    val snapchatUrl: String?,
    val shortLink: String? = null,
    val videoStreamUrl: String? = null,
    val isPrivate: Boolean? = null,
    var emailNotifications: Boolean? = null,
    var individualEmails: Boolean? = null
)
