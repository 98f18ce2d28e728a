/*
 * Holds one person's profile as an immutable value that supplies every BaseUser property and adds
 * a custom order number and a list of session roles.
 */
package com.ixroro.models.user

import com.ixroro.models.session.SessionRoles

/**
 * No parameter has a default or accepts null, so callers must pass every value; the generated
 * equals, hashCode and copy cover all fields, roles included.
 */
data class Person(
    override val id: String,
    override val username: String,
    override val name: String,
    override val firstName: String,
    override val lastName: String,
    override val email: String,
    override val company: String,
    override val position: String,
    override val level: String,
    override val location: String,
    override val booth: String,
    override val about: String,
    override val url: String,
    override val avatarUrl: String,
    override val facebookUrl: String,
    override val twitterUrl: String,
    override val linkedinUrl: String,
    override val instagramUrl: String,
    override val snapchatUrl: String,
    override val shortLink: String,
    override val videoStreamUrl: String,
    override val isPrivate: Boolean,
    val customOrder: Int,
    val roles: List<SessionRoles>,
) : BaseUser
