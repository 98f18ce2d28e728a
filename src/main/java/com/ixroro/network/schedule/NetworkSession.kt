/*
 * Holds one scheduled session as Moshi decodes it from JSON: its type tags, venue and coordinates,
 * people lists, seat details, links, start and end times, files, custom fields and display flags.
 */
package com.ixroro.network.schedule

import com.ixroro.network.user.NetworkPerson
import com.squareup.moshi.Json

data class NetworkSession(
        val id: String,
        @Json(name = "event_type")
        val eventType: List<String>? = emptyList(),
        @Json(name = "event_type_sort")
        val eventTypeSort: Int = 0,
        @Json(name = "event_subtype")
        val eventSubtype: List<String>? = emptyList(),
        val name: String? = "",
        val venue: String? = "",
        val address: String? = "",
        val description: String? = "",
        val artists: List<NetworkPerson>? = emptyList(),
        val speakers: List<NetworkPerson>? = emptyList(),
        val moderators: List<NetworkPerson>? = emptyList(),
        val exhibitors: List<NetworkPerson>? = emptyList(),
        val sponsors: List<NetworkPerson>? = emptyList(),
        val seats: Int = 0,
        val company: List<String>? = emptyList(),
        val audience: List<String>? = emptyList(),
        val subject: List<String>? = emptyList(),
        @Json(name = "geo_area")
        val geoArea: List<String>? = emptyList(),
        @Json(name = "rsvp_url")
        val rsvpUrl: String? = "",
        @Json(name = "video_stream")
        val videoStream: String? = "",
        val start: Long?,
        val end: Long?,
        @Json(name = "start_date_group")
        val startDateGroup: String = "",
        @Json(name = "media_url")
        val mediaUrl: String? = "",
        val lat: String? = "",
        val lon: String? = "",
        @Json(name = "shortlink")
        val shortLink: String? = "",
        @Json(name = "custom_fields")
        val customFields: List<NetworkCustomField>? = emptyList(),
        @Json(name = "seats_status")
        val seatsStatus: String? = "",
        @Json(name = "seats_title")
        val seatsTitle: String? = "",
        val files: List<NetworkFile>? = emptyList(),
        val colorString: String = "#FFFFFF",
        val isAttending: Boolean = false,
        val pinned: Boolean =false)
