/*
 * Holds one event session as an immutable value: its types, venue and location, people grouped by
 * role, filter tags, start and end times, links, files, and the viewer's attending and pinned
 * flags.
 */
package com.ixroro.models.session

import com.ixroro.models.File
import com.ixroro.models.user.Person

/**
 * As a data class, equals, hashCode and copy cover every constructor property. Two sessions with
 * the same id but different isPinned are therefore unequal, and toggling a flag means
 * copy(isPinned = true) instead of mutation.
 */
data class Session(
    val id: String,
    val eventTypes: List<SessionType>,
    val eventTypeSort: Int,
    val eventSubtypes: List<SessionType>,
    val name: String,
    val venue: String,
    val address: String,
    val description: String,
    val artists: List<Person>,
    val speakers: List<Person>,
    val moderators: List<Person>,
    val exhibitors: List<Person>,
    val sponsors: List<Person>,
    val availableSeats: Int,
    val companyFilters: List<SessionTypeFilter>,
    val audienceFilters: List<SessionTypeFilter>,
    val subjectFilters: List<SessionTypeFilter>,
    val geoAreaFilters: List<SessionTypeFilter>,
    val rsvpUrl: String,
    val startTime: Long,
    val endTime: Long,
    val sortDate: String,
    val mediaUrl: String,
    val videoStreamUrl: String,
    val latitude: String,
    val longitude: String,
    val shortLink: String,
    val customFields: List<CustomField>,
    val seatStatus: String,
    val seatsTitle: String,
    val files: List<File>,
    val colorString: String,
    val isAttending: Boolean,
    val isPinned: Boolean,
)
