/*
 * Holds a person's profile as read from JSON with Moshi, where @Json maps keys such as first_name,
 * shortlink and socialurls onto camelCase properties, and the nested opt-ins and social links use
 * their own classes.
 */
package com.ixroro.network.user

import com.ixroro.network.error.IgnoreJsonArrayError
import com.squareup.moshi.Json

/**
 * Only username, role, privacyMode, sessions and socialUrls are non-null types. The defaults are
 * empty strings and lists, false, null for optIns, and "goer" for role.
 */
data class NetworkPerson(

    val id: String? = "",
    val username: String = "",
    val name: String? = "",
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    val email: String? = "",
    val role: String = "goer",
    val company: String? = "",
    val position: String? = "",
    val level: String? = "",
    val location: String? = "",
    val booth: String? = "",
    val about: String? = "",
    val url: String? = "",
    val avatar: String? = "",
    @Json(name = "shortlink") val shortLink: String? = "",
    @Json(name = "video_stream") val videoStreamUrl: String? = "",

    @Json(name = "privacy_mode") val privacyMode: Boolean = false,
    @Json(name = "customorder") val customOrder: String? = "",

    @Json(name = "optins") val optIns: NetworkOptIn? = null,
    @IgnoreJsonArrayError val sessions: List<String> = emptyList(),

    @Json(name = "socialurls") val socialUrls: List<NetworkSocialUrl> = emptyList()
)
