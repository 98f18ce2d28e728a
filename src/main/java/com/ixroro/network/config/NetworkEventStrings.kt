package com.ixroro.network.config

/**
 *  This class holds a set of keys that are used to represent
 *  different customizable strings in the event.
 *
 *  Every string defaults to an empty string when it is not given.
 */
data class NetworkEventStrings(
    val limited: String? = "",
    val filling: String? = "",
    val free: String? = "",
    val full: String? = "",
    val waitlisted: String? = "",
    val ticketing_message_countexceeded: String? = "",
    val sponsors_lvl_0: String? = "",
    val sponsors_lvl_1: String? = "",
    val sponsors_lvl_2: String? = "",
    val sponsors_lvl_3: String? = "",
    val ticketing_message_noticket: String? = "",
    val host_org: String? = "",
    val ticketing_message_waitlisted: String? = "",
    val venue: String? = "",
    val artist: String? = "",
    val artists: String? = "",
    val subject: String? = "",
    val company: String? = "",
    val moderators: String? = "",
    val audience: String? = "",
    val attendee: String? = "",
    val attendees: String? = "",
    val exhibitor: String? = "",
    val exhibitors: String? = "",
    val sponsor: String? = "",
    val sponsors: String? = "",
    val speaker: String? = "",
    val speakers: String? = "",
    val goer: String? = "",
    val goers: String? = "",
    val volunteer: String? = "",
    val volunteers: String? = "",
    val friends: String? = "",
    val rsvp: String? = "",
    val custom_message: String? = "",
    val geo_area: String? = ""
)
