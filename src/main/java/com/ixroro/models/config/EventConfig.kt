/*
 * Holds one event's settings as a single immutable value: identity, links, schedule, display and
 * directory flags, registration options, lookup lists, privacy settings and text strings. Its only
 * behaviour picks the zone for displaying times. The device-time flag overrides the stored time
 * zone rather than being combined with it.
 */
package com.ixroro.models.config

import com.ixroro.models.Type
import com.ixroro.models.Venue
import com.ixroro.models.event.EventPrivacy
import com.ixroro.models.event.EventStrings
import com.ixroro.models.event.VideoStreamPrivacy
import com.ixroro.models.filter.Filter
import com.ixroro.models.registration.RegistrationField

/**
 * As a data class, equality, hashing and copy cover every constructor property, lists included, so
 * changing any field means using copy to build a new instance. For example, with showDeviceTime
 * true the time-zone method returns null whatever timeZone holds, and with it false it returns
 * timeZone unchanged.
 */
data class EventConfig(
        val eventId: String,
        val title: String,
        val baseUrl: String,
        val bannerUrl: String,
        val sponsorUrl: String,
        val sponsorBanner: String,
        val fileMapUrl: String,
        val status: String,
        val location: String,
        val locale: String,
        val startTime: Long,
        val endTime: Long,
        val timeZone: String,
        val message: String,
        val twitterHandle: String,
        val twitterHashTag: String,
        val lastModified: Long,
        val showCustomPage: Boolean,
        val hideArtistDirectory: Boolean,
        val hideAttendeeDirectory: Boolean,
        val hideExhibitorDirectory: Boolean,
        val hideVolunteerDirectory: Boolean,
        val registrationRequired: Boolean,
        val showRegistrationForm: Boolean,
        val isRegistrationFormSkippable: Boolean,
        val showDeviceTime: Boolean,
        val showGeoMap: Boolean,
        val showMap: Boolean,
        val surveyEnabled: Boolean,
        val showTwitter: Boolean,
        val waitlistEnabled: Boolean,
        val registrationIntro: String,
        val filters: List<Filter>,
        val types: List<Type>,
        val venues: List<Venue>,
        val eventPrivacy: EventPrivacy,
        val videoStreamPrivacy: VideoStreamPrivacy,
        val strings: EventStrings,
        val registrationFields: List<RegistrationField>
) {
    // The event's time zone, or null when times should be shown in the device's time zone.
    fun useEventTimezoneOrNull(): String? = if (showDeviceTime) null else timeZone
}
