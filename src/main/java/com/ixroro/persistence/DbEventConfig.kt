/*
 * Describes one event's configuration as a read-only set of properties: web addresses, start and
 * end times, locale and timezone, feature flags, and display text. The interface DbEventConfig
 * declares the shape, and the nested data class Impl holds one concrete set of values, each
 * supplied through its constructor. Only id is non-null, and every other property may be null, so
 * each reader must pick its own default when a value is missing. Impl gets equals, hashCode, copy
 * and componentN from being a data class, and replaces the generated toString with a multi-line
 * listing.
 */
package com.ixroro.persistence

/**
 * Callers can depend on this interface without naming Impl. Any other implementer must supply
 * every property, because none has a default getter. Impl overrides each property directly from a
 * constructor parameter. Two Impl instances are therefore equal only when all of their properties
 * match under the generated equals.
 */
interface DbEventConfig {
    /**
     * id is the only non-nullable property, so an Impl cannot be constructed without it. It takes
     * part in equals alongside every other field. Two configs with the same id but one changed
     * flag or text are therefore not equal, and they hash differently.
     */
    val id: String
    /**
     * This and all later properties are nullable, including the Boolean flags. A null flag is
     * neither true nor false. A check written as "== true" treats null as off, while "!= false"
     * treats it as on, and the choice is left to each caller. The Long times carry no unit in this
     * code.
     */
    val title: String?
    val baseUrl: String?
    val bannerUrl: String?
    val sponsorUrl: String?
    val sponsorBannerUrl: String?
    val fileMapUrl: String?
    val status: String?
    val location: String?
    val locale: String?
    val startTime: Long?
    val endTime: Long?
    val timezone: String?
    val customMessage: String?
    val twitterHandle: String?
    val twitterHashTag: String?
    val lastModified: Long?
    val enableAttendees: Boolean?
    val enableAuthenticationForFiles: Boolean?
    val enableCustomPage: Boolean?
    val enableDirectoryArtists: Boolean?
    val enableDirectoryAttendees: Boolean?
    val enableDirectoryExhibitors: Boolean?
    val enableDirectoryVolunteers: Boolean?
    val enableDeviceTime: Boolean?
    val enableFreezeSchedule: Boolean?
    val enableGeoMap: Boolean?
    val enableMap: Boolean?
    val enableRequireSignIn: Boolean?
    val enableSignUp: Boolean?
    val enableSurvey: Boolean?
    val enableTwitter: Boolean?
    val enableWaitlist: Boolean?
    val registrationRequired: Boolean?
    val showRegistrationForm: Boolean?
    val isRegistrationFormSkippable: Boolean?
    val videoStreamRequireSignIn: Boolean?
    val videoStreamRequireSessionRegistration: Boolean?
    val videoStreamMinsBeforeSessionStart: Long?
    val registrationIntro: String?
    val textLimited: String?
    val textFilling: String?
    val textFree: String?
    val textFull: String?
    val textWaitlisted: String?
    val textTicketingWaitlisted: String?
    val textSponsorLevelZero: String?
    val textSponsorLevelOne: String?
    val textSponsorLevelTwo: String?
    val textSponsorLevelThree: String?
    val textArtists: String?
    val textModerators: String?
    val textAttendees: String?
    val textExhibitors: String?
    val textSponsors: String?
    val textSpeakers: String?
    val textVolunteers: String?
    val textRsvp: String?

    data class Impl (
        override val id: String,
        override val title: String?,
        override val baseUrl: String?,
        override val bannerUrl: String?,
        override val sponsorUrl: String?,
        override val sponsorBannerUrl: String?,
        override val fileMapUrl: String?,
        override val status: String?,
        override val location: String?,
        override val locale: String?,
        override val startTime: Long?,
        override val endTime: Long?,
        override val timezone: String?,
        override val customMessage: String?,
        override val twitterHandle: String?,
        override val twitterHashTag: String?,
        override val lastModified: Long?,
        override val enableAttendees: Boolean?,
        override val enableAuthenticationForFiles: Boolean?,
        override val enableCustomPage: Boolean?,
        override val enableDirectoryArtists: Boolean?,
        override val enableDirectoryAttendees: Boolean?,
        override val enableDirectoryExhibitors: Boolean?,
        override val enableDirectoryVolunteers: Boolean?,
        override val enableDeviceTime: Boolean?,
        override val enableFreezeSchedule: Boolean?,
        override val enableGeoMap: Boolean?,
        override val enableMap: Boolean?,
        override val enableRequireSignIn: Boolean?,
        override val enableSignUp: Boolean?,
        override val enableSurvey: Boolean?,
        override val enableTwitter: Boolean?,
        override val enableWaitlist: Boolean?,
        override val registrationRequired: Boolean?,
        override val showRegistrationForm: Boolean?,
        override val isRegistrationFormSkippable: Boolean?,
        override val videoStreamRequireSignIn: Boolean?,
        override val videoStreamRequireSessionRegistration: Boolean?,
        override val videoStreamMinsBeforeSessionStart: Long?,
        override val registrationIntro: String?,
        override val textLimited: String?,
        override val textFilling: String?,
        override val textFree: String?,
        override val textFull: String?,
        override val textWaitlisted: String?,
        override val textTicketingWaitlisted: String?,
        override val textSponsorLevelZero: String?,
        override val textSponsorLevelOne: String?,
        override val textSponsorLevelTwo: String?,
        override val textSponsorLevelThree: String?,
        override val textArtists: String?,
        override val textModerators: String?,
        override val textAttendees: String?,
        override val textExhibitors: String?,
        override val textSponsors: String?,
        override val textSpeakers: String?,
        override val textVolunteers: String?,
        override val textRsvp:String?
    ) : DbEventConfig {


        // Interpolation happens first, and trimMargin then strips each line's leading whitespace
        // and '|'. It also drops the blank first and last lines of the raw string. For id "e1" and
        // a null title, the output begins "DbEventConfig.Impl [", then "  id: e1", then "  title:
        // null", and so on, with one indented line per property and a closing "]". Null values
        // print as the word null. Text values are inserted unchanged, so a customMessage
        // containing newlines spreads across several output lines. Because trimMargin runs after
        // interpolation, any such embedded line that starts with spaces and '|' also loses that
        // prefix.
        override fun toString() = """
        |DbEventConfig.Impl [
        |  id: $id
        |  title: $title
        |  baseUrl: $baseUrl
        |  bannerUrl: $bannerUrl
        |  sponsorUrl: $sponsorUrl
        |  sponsorBannerUrl: $sponsorBannerUrl
        |  fileMapUrl: $fileMapUrl
        |  status: $status
        |  location: $location
        |  locale: $locale
        |  startTime: $startTime
        |  endTime: $endTime
        |  timezone: $timezone
        |  customMessage: $customMessage
        |  twitterHandle: $twitterHandle
        |  twitterHashTag: $twitterHashTag
        |  lastModified: $lastModified
        |  enableAttendees: $enableAttendees
        |  enableAuthenticationForFiles: $enableAuthenticationForFiles
        |  enableCustomPage: $enableCustomPage
        |  enableDirectoryArtists: $enableDirectoryArtists
        |  enableDirectoryAttendees: $enableDirectoryAttendees
        |  enableDirectoryExhibitors: $enableDirectoryExhibitors
        |  enableDirectoryVolunteers: $enableDirectoryVolunteers
        |  enableDeviceTime: $enableDeviceTime
        |  enableFreezeSchedule: $enableFreezeSchedule
        |  enableGeoMap: $enableGeoMap
        |  enableMap: $enableMap
        |  enableRequireSignIn: $enableRequireSignIn
        |  enableSignUp: $enableSignUp
        |  enableSurvey: $enableSurvey
        |  enableTwitter: $enableTwitter
        |  enableWaitlist: $enableWaitlist
        |  registrationRequired: $registrationRequired
        |  showRegistrationForm: $showRegistrationForm
        |  isRegistrationFormSkippable: $isRegistrationFormSkippable
        |  videoStreamRequireSignIn: $videoStreamRequireSignIn
        |  videoStreamRequireSessionRegistration: $videoStreamRequireSessionRegistration
        |  videoStreamMinsBeforeSessionStart: $videoStreamMinsBeforeSessionStart
        |  registrationIntro: $registrationIntro
        |  textLimited: $textLimited
        |  textFilling: $textFilling
        |  textFree: $textFree
        |  textFull: $textFull
        |  textWaitlisted: $textWaitlisted
        |  textTicketingWaitlisted: $textTicketingWaitlisted
        |  textSponsorLevelZero: $textSponsorLevelZero
        |  textSponsorLevelOne: $textSponsorLevelOne
        |  textSponsorLevelTwo: $textSponsorLevelTwo
        |  textSponsorLevelThree: $textSponsorLevelThree
        |  textArtists: $textArtists
        |  textModerators: $textModerators
        |  textAttendees: $textAttendees
        |  textExhibitors: $textExhibitors
        |  textSponsors: $textSponsors
        |  textSpeakers: $textSpeakers
        |  textVolunteers: $textVolunteers
        |  textRsvp: $textRsvp
        |]
        """.trimMargin()
    }
}
