/*
 * Keeps an event's configuration in sync between the events API and the local database.
 * fetchEventConfig downloads the configuration, converts it to an EventConfig and writes the main
 * row through eventConfigQueries. It then hands the filters, types, venues and registration fields
 * to their own repositories. getEventConfigForEvent reads the row and those four lists back and
 * merges them into one EventConfig, and deleteConfigForEvent clears all five stores. Private
 * extension functions convert between network, database and model shapes, defaulting nulls to
 * empty strings, zero or false.
 */
package com.ixroro.repositories.config

import com.ixroro.models.Subtype
import com.ixroro.models.Type
import com.ixroro.models.Venue
import com.ixroro.models.config.EventConfig
import com.ixroro.models.event.EventPrivacy
import com.ixroro.models.event.EventStrings
import com.ixroro.models.event.VideoStreamPrivacy
import com.ixroro.models.filter.Filter
import com.ixroro.models.filter.FilterOption
import com.ixroro.models.registration.RegistrationField
import com.ixroro.models.registration.RegistrationFieldType
import com.ixroro.network.config.NetworkEventConfig
import com.ixroro.network.config.NetworkEventStrings
import com.ixroro.network.event.EventsApi
import com.ixroro.network.event.NetworkEventSubtype
import com.ixroro.network.event.NetworkEventType
import com.ixroro.network.event.NetworkEventVenue
import com.ixroro.network.event.NetworkFilter
import com.ixroro.network.event.NetworkFilterOption
import com.ixroro.network.event.NetworkVideoStreamPrivacy
import com.ixroro.network.registration.NetworkRegistrationField
import com.ixroro.persistence.DbEventConfig
import com.ixroro.persistence.EventConfigQueries
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.event.EventTypeRepository
import com.ixroro.repositories.event.VenueRepository
import com.ixroro.repositories.filter.FilterRepository
import com.ixroro.repositories.registration.RegistrationRepository
import com.ixroro.repositories.utils.toEventPrivacy
import com.ixroro.utils.Optional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

/**
 * Owns only the main config row; the four child repositories own the lists, and every public
 * method touches all five stores together so they stay keyed by the same event id.
 */
@Suppress("LongParameterList")
class EventConfigRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val eventsApi: EventsApi,
    private val eventConfigQueries: EventConfigQueries,
    private val filterRepository: FilterRepository,
    private val eventTypeRepository: EventTypeRepository,
    private val venueRepository: VenueRepository,
    private val registrationRepository: RegistrationRepository
) {

    /**
     * Emits the converted config only after the row and all four child saves complete; an error
     * from the API or any save reaches the subscriber instead.
     */
    fun fetchEventConfig(): Single<EventConfig> {
        // prefManager.lastUpdateTime is only read and passed to the API here; this method does not
        // write it back.
        return eventsApi.fetchEventConfig(prefManager.lastUpdateTime)
            .map { it.result.toEventConfig() }
            .flatMap { eventConfig ->
                Completable.fromCallable {
                    // Runs before the child saves because of andThen; if a child save fails later,
                    // this row is already written.
                    eventConfigQueries.insertOrReplace(eventConfig.toDbEventConfig())
                }.andThen(
                    Completable.mergeArray(
                        filterRepository.saveAllFiltersForEvent(eventConfig.eventId, eventConfig.filters),
                        eventTypeRepository.saveAllTypesForEvent(eventConfig.eventId, eventConfig.types),
                        venueRepository.saveVenuesForEvent(eventConfig.eventId, eventConfig.venues),
                        registrationRepository.saveRegistrationFields(eventConfig.registrationFields)
                    )
                ).toSingle { eventConfig }
            }
    }

    /**
     * Emits Optional.NoValue when no row exists for eventId, even if child lists are stored, and
     * an error if any of the five reads fails.
     */
    fun getEventConfigForEvent(eventId: String): Single<Optional<EventConfig>> {
        // zip waits for all five reads. Only the config row decides whether a value is emitted.
        return Singles.zip(
            Single.fromCallable<Optional<EventConfig>> {
                // The mapper fills the four lists with empty lists, so the zip result must supply
                // them.
                val eventConfig = eventConfigQueries.get(eventId, ::mapDbEventConfigToEventConfig)
                    .executeAsOneOrNull()
                // executeAsOneOrNull yields null for a missing row, which becomes NoValue rather
                // than an error.
                if (eventConfig != null) Optional.Value(eventConfig) else Optional.NoValue
            },
            filterRepository.getAllFiltersForEvent(eventId),
            eventTypeRepository.getAllTypesForEvent(eventId),
            venueRepository.getAllVenuesForEvent(eventId),
            registrationRepository.getRegistrationFieldsForEvent(eventId)
        ) { config, filters, types, venues, fields ->
            AllEventConfigData(config, filters, types, venues, fields)
        }.map {
            // Replaces the mapper's empty lists with the stored ones; for example a row plus two
            // stored filters yields a config whose filters list has those two entries.
            when (val config = it.eventConfig) {
                is Optional.Value -> Optional.Value(
                    config.value.copy(
                        filters = it.filters,
                        types = it.types,
                        venues = it.venues,
                        registrationFields = it.registrationFields
                    )
                )
                else -> config
            }
        }
    }

    /**
     * mergeArray subscribes to all five deletions at once, so they run in no fixed order, and the
     * first error ends the returned Completable.
     */
    fun deleteConfigForEvent(eventId: String) = Completable.mergeArray(
        Completable.fromCallable { eventConfigQueries.deleteForId(eventId) },
        venueRepository.deleteAllVenuesForEvent(eventId),
        eventTypeRepository.deleteAllTypesForEvent(eventId),
        filterRepository.deleteAllFiltersForEvent(eventId),
        registrationRepository.deleteAllForEvent(eventId)
    )

    /**
     * Row mapper passed by reference to eventConfigQueries.get, so it receives the row's columns
     * as arguments, in the order toDbEventConfig writes them. Nulls become "" for text, 0 for
     * numbers and false for most flags.
     */
    @Suppress("ComplexMethod")
    private fun mapDbEventConfigToEventConfig(
        eventId: String,
        title: String?,
        baseUrl: String?,
        bannerUrl: String?,
        sponsorUrl: String?,
        sponsorBanner: String?,
        fileMapUrl: String?,
        status: String?,
        location: String?,
        locale: String?,
        start: Long?,
        end: Long?,
        timezone: String?,
        message: String?,
        twitterName: String?,
        twitterHash: String?,
        modified: Long?,
        showAttendees: Boolean?,
        showFilesIfAuthenticated: Boolean?,
        showCustomPage: Boolean?,
        showArtistDirectory: Boolean?,
        showAttendeeDirectory: Boolean?,
        showExhibitorDirectory: Boolean?,
        showVolunteerDirectory: Boolean?,
        showDeviceTime: Boolean?,
        freezeSchedule: Boolean?,
        showGeoMap: Boolean?,
        showMap: Boolean?,
        requiresLogin: Boolean?,
        allowSignUp: Boolean?,
        showSurvey: Boolean?,
        showTwitter: Boolean?,
        waitlistEnabled: Boolean?,
        registrationRequired: Boolean?,
        showRegistrationForm: Boolean?,
        skipRegistrationForm: Boolean?,
        requireLoggedIn: Boolean?,
        requireRegisteredToSession: Boolean?,
        minTimeBeforeSessionStart: Long?,
        registrationIntro: String?,
        stringLimited: String?,
        stringFilling: String?,
        stringFree: String?,
        stringFull: String?,
        stringWaitlisted: String?,
        stringTicketingWaitlisted: String?,
        stringSponsorsLvlZero: String?,
        stringSponsorsLvlOne: String?,
        stringSponsorsLvlTwo: String?,
        stringSponsorsLvlThree: String?,
        stringArtists: String?,
        stringModerators: String?,
        stringAttendees: String?,
        stringExhibitors: String?,
        stringSponsors: String?,
        stringSpeakers: String?,
        stringVolunteers: String?,
        stringRsvp: String?
    ): EventConfig {
        // Directory flags are stored as show values and inverted here. A stored false gives hide
        // true, and a null also gives hide true, so a missing value hides the directory.
        return EventConfig(
            eventId = eventId,
            title = title ?: "",
            baseUrl = baseUrl ?: "",
            bannerUrl = bannerUrl ?: "",
            sponsorUrl = sponsorUrl ?: "",
            sponsorBanner = sponsorBanner ?: "",
            fileMapUrl = fileMapUrl ?: "",
            status = status ?: "",
            locale = locale ?: "",
            location = location ?: "",
            startTime = start ?: 0,
            endTime = end ?: 0,
            timeZone = timezone ?: "",
            message = message ?: "",
            twitterHandle = twitterName ?: "",
            twitterHashTag = twitterHash ?: "",
            lastModified = modified ?: 0,
            eventPrivacy = EventPrivacy(
                showAttendees ?: false,
                showFilesWhenAuthenticated = showFilesIfAuthenticated ?: false,
                freezeSchedule = freezeSchedule ?: false,
                requiresLogin = requiresLogin ?: false,
                allowSignUp = allowSignUp ?: false
            ),
            showCustomPage = showCustomPage ?: false,
            hideArtistDirectory = showArtistDirectory?.not() ?: true,
            hideAttendeeDirectory = showAttendeeDirectory?.not() ?: true,
            hideExhibitorDirectory = showExhibitorDirectory?.not() ?: true,
            hideVolunteerDirectory = showVolunteerDirectory?.not() ?: true,
            registrationRequired = registrationRequired ?: false,
            showRegistrationForm = showRegistrationForm ?: false,
            isRegistrationFormSkippable = skipRegistrationForm ?: false,
            showDeviceTime = showDeviceTime ?: false,
            showGeoMap = showGeoMap ?: false,
            showMap = showMap ?: false,
            surveyEnabled = showSurvey ?: false,
            showTwitter = showTwitter ?: false,
            waitlistEnabled = waitlistEnabled ?: false,
            registrationIntro = registrationIntro ?: "",
            filters = emptyList(),
            types = emptyList(),
            venues = emptyList(),
            videoStreamPrivacy = VideoStreamPrivacy(
                requireSignIn = requireLoggedIn ?: false,
                minTimeBeforeSessionStart = minTimeBeforeSessionStart ?: 0,
                requireRegisteredToSession = requireRegisteredToSession ?: false
            ),
            registrationFields = emptyList(),
            strings = EventStrings(
                stringLimited ?: "",
                stringFilling ?: "",
                stringFree ?: "",
                stringFull ?: "",
                stringWaitlisted ?: "",
                stringTicketingWaitlisted ?: "",
                stringSponsorsLvlZero ?: "",
                stringSponsorsLvlOne ?: "",
                stringSponsorsLvlTwo ?: "",
                stringSponsorsLvlThree ?: "",
                stringArtists ?: "",
                stringModerators ?: "",
                stringAttendees ?: "",
                stringExhibitors ?: "",
                stringSponsors ?: "",
                stringSpeakers ?: "",
                stringVolunteers ?: "",
                stringRsvp ?: ""
            )
        )
    }

    /**
     * Converts the API response into the model and derives the event id that keys every stored
     * record.
     */
    @Suppress("LongMethod")
    private fun NetworkEventConfig.toEventConfig(): EventConfig {
        // The event id is the subdomain of the event's base URL
        val eventId = base.substringAfter("//").substringBefore(".")
        // The id is what lies between "//" and the first following dot. For "x//conf.y.z",
        // substringAfter gives "conf.y.z" and substringBefore gives "conf". Without "//" or a dot,
        // the whole remaining string is kept. Start, end and modified are not null-checked here.
        // Start and end are multiplied by 1000, so 1700 becomes 1700000.
        return EventConfig(
            eventId = eventId,
            title = title ?: "",
            baseUrl = base,
            bannerUrl = banner ?: "",
            sponsorUrl = sponsor_url ?: "",
            sponsorBanner = sponsor_banner ?: "",
            fileMapUrl = file_map ?: "",
            status = status ?: "",
            locale = locale ?: "",
            location = location ?: "",
            startTime = start * 1000,
            endTime = end * 1000,
            timeZone = timezone,
            message = message ?: "",
            twitterHandle = twitter_name ?: "",
            twitterHashTag = twitter_hash ?: "",
            lastModified = modified,
            showCustomPage = custom_page_enabled,
            hideArtistDirectory = hide_dir_artists,
            hideAttendeeDirectory = hide_dir_attendees,
            hideExhibitorDirectory = hide_dir_exhibitors,
            hideVolunteerDirectory = hide_dir_volunteers,
            registrationRequired = registration_required,
            showRegistrationForm = show_registration_flow,
            isRegistrationFormSkippable = registration_form.is_skippable ?: false,
            showDeviceTime = timezone_picker,
            showGeoMap = geo_map,
            showMap = map,
            surveyEnabled = surveyenabled,
            showTwitter = twitter,
            waitlistEnabled = waitlist_enabled,
            registrationIntro = registration_form.intro ?: "",
            filters = filters?.map { it.toFilter() }.orEmpty(),
            types = type?.map { it.toType() }.orEmpty(),
            venues = venues?.map { it.toVenue() }.orEmpty(),
            eventPrivacy = privacy?.toEventPrivacy() ?: EventPrivacy(),
            videoStreamPrivacy = video_stream_privacy?.toVideoStreamPrivacy()
                ?: VideoStreamPrivacy(false, false, -1),
            strings = strings.toEventStrings(),
            registrationFields = registration_form.fields.map { it.toRegistrationField(eventId) }
        )
    }

    /**
     * Positional, so the argument order must match DbEventConfig.Impl's constructor and the
     * mapper's parameter list. The hide flags are inverted back to show values, which the mapper
     * inverts again on read. The four lists are not part of the row; the child repositories store
     * them.
     */
    @Suppress("LongMethod")
    private fun EventConfig.toDbEventConfig() = DbEventConfig.Impl(
        eventId,
        title,
        baseUrl,
        bannerUrl,
        sponsorUrl,
        sponsorBanner,
        fileMapUrl,
        status,
        location,
        locale,
        startTime,
        endTime,
        timeZone,
        message,
        twitterHandle,
        twitterHashTag,
        lastModified,
        eventPrivacy.showAttendees,
        eventPrivacy.showFilesWhenAuthenticated,
        showCustomPage,
        hideArtistDirectory.not(),
        hideAttendeeDirectory.not(),
        hideExhibitorDirectory.not(),
        hideVolunteerDirectory.not(),
        showDeviceTime,
        eventPrivacy.freezeSchedule,
        showGeoMap,
        showMap,
        eventPrivacy.requiresLogin,
        eventPrivacy.allowSignUp,
        surveyEnabled,
        showTwitter,
        waitlistEnabled,
        registrationRequired,
        showRegistrationForm,
        isRegistrationFormSkippable,
        videoStreamPrivacy.requireSignIn,
        videoStreamPrivacy.requireRegisteredToSession,
        videoStreamPrivacy.minTimeBeforeSessionStart,
        registrationIntro,
        strings.limited,
        strings.filling,
        strings.free,
        strings.full,
        strings.waitlisted,
        strings.ticketingMessageWaitlisted,
        strings.sponsorsLevelZero,
        strings.sponsorsLevelOne,
        strings.sponsorsLevelTwo,
        strings.sponsorsLevelThree,
        strings.artists,
        strings.moderators,
        strings.attendees,
        strings.exhibitors,
        strings.sponsors,
        strings.speakers,
        strings.volunteers,
        strings.rsvp
    )

    /**
     * Maps each nullable string to "", so EventStrings never holds null.
     */
    private fun NetworkEventStrings.toEventStrings(): EventStrings {
        // The sponsor levels map numbered network fields 0 to 3 onto LevelZero to LevelThree.
        return EventStrings(
            limited = limited ?: "",
            filling = filling ?: "",
            free = free ?: "",
            full = full ?: "",
            waitlisted = waitlisted ?: "",
            ticketingMessageWaitlisted = ticketing_message_waitlisted ?: "",
            sponsorsLevelZero = sponsors_lvl_0 ?: "",
            sponsorsLevelOne = sponsors_lvl_1 ?: "",
            sponsorsLevelTwo = sponsors_lvl_2 ?: "",
            sponsorsLevelThree = sponsors_lvl_3 ?: "",
            artists = artists ?: "",
            moderators = moderators ?: "",
            attendees = attendees ?: "",
            exhibitors = exhibitors ?: "",
            sponsors = sponsors ?: "",
            speakers = speakers ?: "",
            volunteers = volunteers ?: "",
            rsvp = rsvp ?: ""
        )
    }

    /**
     * Used only when the response includes video stream privacy; otherwise toEventConfig uses its
     * own fallback.
     */
    private fun NetworkVideoStreamPrivacy.toVideoStreamPrivacy(): VideoStreamPrivacy {
        // The minimum time is scaled by 1000 like startTime and endTime, so 300 becomes 300000.
        // The database stores the scaled value, and the mapper reads it back unchanged.
        return VideoStreamPrivacy(
            requireSignIn = requireLoggedIn,
            requireRegisteredToSession = requireRegisteredToSession,
            minTimeBeforeSessionStart = minTimeBeforeSessionStart * 1000
        )
    }

    /**
     * Address and name default to ""; the capacity is copied from nums as it is.
     */
    private fun NetworkEventVenue.toVenue(): Venue {
        // Venues carry no event id here; saveVenuesForEvent receives the id separately.
        return Venue(
            address = address ?: "",
            name = name ?: "",
            capacity = nums
        )
    }

    /**
     * Both the filter list and each filter's options list fall back to empty when null.
     */
    private fun NetworkFilter.toFilter(): Filter {
        // A missing id becomes "", so several such filters would share the same empty id.
        return Filter(
            id = id ?: "",
            name = name ?: "",
            options = options?.map { it.toFilterOption() }.orEmpty()
        )
    }

    /**
     * A null id or name becomes "".
     */
    private fun NetworkFilterOption.toFilterOption(): FilterOption {
        return FilterOption(
            id = id ?: "",
            name = name ?: ""
        )
    }

    /**
     * Copies fields without defaults; unlike registration fields, the type's eventId comes from
     * confid, not from the id derived from the base URL.
     */
    private fun NetworkEventType.toType(): Type {
        // Only subtypes get a null fallback, becoming an empty list.
        return Type(
            id = id,
            eventId = confid,
            name = name,
            sortOrder = sortorder,
            subtypes = subtypes?.map { it.toSubtype() }.orEmpty(),
            color = color
        )
    }

    /**
     * A null subtype name becomes "".
     */
    private fun NetworkEventSubtype.toSubtype(): Subtype {
        return Subtype(
            name = name ?: ""
        )
    }

    /**
     * Takes the event id from toEventConfig because the network field does not supply one.
     */
    private fun NetworkRegistrationField.toRegistrationField(eventId: String): RegistrationField {
        // Positional arguments. The type is resolved with RegistrationFieldType.getFromValue, the
        // fifth argument is always an empty string, and the last is the inverse of frozen, so a
        // frozen field gives false.
        return RegistrationField(
            name,
            eventId,
            title,
            RegistrationFieldType.getFromValue(type),
            "",
            length,
            required,
            frozen.not()
        )
    }

    /**
     * Collects the five zip results so the map step can combine them into one EventConfig; nothing
     * outside getEventConfigForEvent uses it.
     */
    private data class AllEventConfigData(
        val eventConfig: Optional<EventConfig>,
        val filters: List<Filter>,
        val types: List<Type>,
        val venues: List<Venue>,
        val registrationFields: List<RegistrationField>
    )
}
