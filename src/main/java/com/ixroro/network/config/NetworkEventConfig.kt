package com.ixroro.network.config

import com.ixroro.network.event.NetworkEventPrivacy
import com.ixroro.network.event.NetworkEventType
import com.ixroro.network.event.NetworkEventVenue
import com.ixroro.network.event.NetworkFilter
import com.ixroro.network.event.NetworkVideoStreamPrivacy
import com.ixroro.network.registration.NetworkRegistrationForm

/**
 * Network configuration data for an event.
 */
data class NetworkEventConfig(
    val title: String? = "",
    val base: String = "",
    val banner: String? = "",
    val sponsor_url: String? = "",
    val sponsor_banner: String? = "",
    val file_map: String? = "",
    val status: String? = "",
    val location: String? = "",
    val locale: String? = "",
    val start: Long = 0,
    val end: Long = 0,
    val timezone: String = "",
    val message: String? = "",
    val twitter_name: String? = "",
    val twitter_hash: String? = "",
    val modified: Long = 0,
    val custom_page_enabled: Boolean = false,
    val hide_dir_artists: Boolean = false,
    val hide_dir_attendees: Boolean = false,
    val hide_dir_exhibitors: Boolean = false,
    val hide_dir_volunteers: Boolean = false,
    val timezone_picker: Boolean = false,
    val geo_map: Boolean = false,
    val map: Boolean = false,
    val surveyenabled: Boolean = false,
    val twitter: Boolean = false,
    val waitlist_enabled: Boolean = false,
    val registration_required: Boolean = false,
    val show_registration_flow: Boolean = false,
    val sponsor_levels: List<Int>? = emptyList(),
    val custom_fields: List<String> = emptyList(),
    val filters: List<NetworkFilter>? = emptyList(),
    val type: List<NetworkEventType>? = emptyList(),
    val venues: List<NetworkEventVenue>? = emptyList(),
    val privacy: NetworkEventPrivacy? = NetworkEventPrivacy(),
    val video_stream_privacy: NetworkVideoStreamPrivacy? = NetworkVideoStreamPrivacy(),
    val strings: NetworkEventStrings = NetworkEventStrings(),
    val registration_form: NetworkRegistrationForm = NetworkRegistrationForm()
)
