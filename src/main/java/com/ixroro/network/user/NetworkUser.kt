/*
 * Describes the user record that the user endpoints return, decoded with Moshi, whose @Json
 * annotations bind snake_case keys such as first_name, optins and socialurls to camelCase
 * properties.
 */
package com.ixroro.network.user

import com.squareup.moshi.Json

/**
 * Only username, privacyMode and socialUrls are non-nullable; every other property may be null,
 * and each one declares an empty-string, false, null or empty-list default.
 */
data class NetworkUser(
    val id: String? = "",
    val username: String = "",
    val name: String? = "",
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    val email: String? = "",
    val company: String? = "",
    @Json(name = "company_position") val position: String? = "",
    val level: String? = "",
    val location: String? = "",
    val booth: String? = "",
    val about: String? = "",
    val url: String? = "",
    val avatar: String? = "",
    @Json(name = "registration_required") val registrationRequired: Boolean? = false,
    @Json(name = "shortlink") val shortLink: String? = "",
    @Json(name = "video_stream") val videoStreamUrl: String? = "",
    @Json(name = "privacy_mode") val privacyMode: Boolean = false,
    @Json(name = "optins") val optIns: NetworkOptIn? = null,
    @Json(name = "socialurls") val socialUrls: List<NetworkSocialUrl> = emptyList()
)
