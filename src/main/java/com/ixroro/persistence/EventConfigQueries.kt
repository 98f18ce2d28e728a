/*
 * Reads, writes and deletes one event's configuration by its String id. Because the interface
 * extends SQLDelight's Transacter, callers can group these calls in one transaction.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EventConfigQueries : Transacter {
    fun deleteForId(id: String)

    /**
     * The mapper receives every column in a fixed order, and only id is non-null. startTime,
     * endTime, lastModified and videoStreamMinsBeforeSessionStart arrive as Long?, and the enable
     * and registration flags arrive as Boolean?, so each may be null.
     */
    fun <T : Any> get(id: String, mapper: (id: String, title: String?, baseUrl: String?, bannerUrl: String?, sponsorUrl: String?, sponsorBannerUrl: String?, fileMapUrl: String?, status: String?, location: String?, locale: String?, startTime: Long?, endTime: Long?, timezone: String?, customMessage: String?, twitterHandle: String?, twitterHashTag: String?, lastModified: Long?, enableAttendees: Boolean?, enableAuthenticationForFiles: Boolean?, enableCustomPage: Boolean?, enableDirectoryArtists: Boolean?, enableDirectoryAttendees: Boolean?, enableDirectoryExhibitors: Boolean?, enableDirectoryVolunteers: Boolean?, enableDeviceTime: Boolean?, enableFreezeSchedule: Boolean?, enableGeoMap: Boolean?, enableMap: Boolean?, enableRequireSignIn: Boolean?, enableSignUp: Boolean?, enableSurvey: Boolean?, enableTwitter: Boolean?, enableWaitlist: Boolean?, registrationRequired: Boolean?, showRegistrationForm: Boolean?, isRegistrationFormSkippable: Boolean?, videoStreamRequireSignIn: Boolean?, videoStreamRequireSessionRegistration: Boolean?, videoStreamMinsBeforeSessionStart: Long?, registrationIntro: String?, textLimited: String?, textFilling: String?, textFree: String?, textFull: String?, textWaitlisted: String?, textTicketingWaitlisted: String?, textSponsorLevelZero: String?, textSponsorLevelOne: String?, textSponsorLevelTwo: String?, textSponsorLevelThree: String?, textArtists: String?, textModerators: String?, textAttendees: String?, textExhibitors: String?, textSponsors: String?, textSpeakers: String?, textVolunteers: String?, textRsvp: String?) -> T): Query<T>

    /**
     * Returns a SQLDelight Query rather than rows, so nothing is read until the caller executes it
     * or registers a listener on it.
     */
    fun get(id: String): Query<DbEventConfig>

    fun insertOrReplace(config: DbEventConfig)
}
