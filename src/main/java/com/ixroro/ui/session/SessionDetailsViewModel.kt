/*
 * Backs the session details screen. supplyData combines the current event config, one session and
 * its live attendee list, stores the config and session in fields, and then pushes display values
 * into one BehaviorSubject per screen section. The screen reads only the hide()-wrapped
 * observables, so the BehaviorSubjects replay their latest value to a view that subscribes again,
 * while the PublishSubjects deliver one-off navigation and message events only to current
 * subscribers. User actions such as schedule add or remove, feedback, share, map, web view,
 * attendees and auth all read the stored session and config, so supplyData must have delivered its
 * first result before any handler runs, or the lateinit fields throw. Schedule changes update the
 * local session copy and rebuild only the sections that depend on attendance, and each
 * subscription is handed to one CompositeDisposable that is released in onCleared.
 */
package com.ixroro.ui.session

import androidx.lifecycle.ViewModel
import com.ixroro.models.File
import com.ixroro.models.SeatStatus
import com.ixroro.models.config.EventConfig
import com.ixroro.models.event.EventStrings
import com.ixroro.models.media.VideoStreamData
import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionFilterType
import com.ixroro.models.session.UserSessionStatus
import com.ixroro.models.survey.FeedbackRatingType
import com.ixroro.models.survey.RenderState
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.network.RegistrationRequiredErrorHandler
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.feedback.GetFeedbackSurveyUseCase
import com.ixroro.repositories.feedback.ModifyFeedbackSurveyUseCase
import com.ixroro.repositories.session.GetSessionAttendanceUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.repositories.session.GetUserSessionsUseCase
import com.ixroro.repositories.session.ModifyUserSessionsUseCase
import com.ixroro.repositories.session.SessionDetailsDisplayDataUseCase
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.ui.user.list.UserListItemData
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.toInstantMillis
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Injected through the annotated constructor; timeBuilder formats all dates and times, and the use
 * cases supply config, session, attendee, survey and schedule data.
 */
class SessionDetailsViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val analyticsManager: BaseAnalyticsRecorder,
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val getSessionsUseCase: GetSessionsUseCase,
    private val getSessionAttendanceUseCase: GetSessionAttendanceUseCase,
    private val getUserSessionsUseCase: GetUserSessionsUseCase,
    private val modifyUserSessionsUseCase: ModifyUserSessionsUseCase,
    private val sessionDetailsDisplayDataUseCase: SessionDetailsDisplayDataUseCase,
    private val getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase,
    private val getFeedbackSurveyUseCase: GetFeedbackSurveyUseCase,
    private val modifyFeedbackSurveyUseCase: ModifyFeedbackSurveyUseCase,
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val timeBuilder: TimeBuilder
) : ViewModel() {

    // region Members
    private lateinit var eventConfig: EventConfig
    /**
     * Set only by the first combined emission in supplyData. After that, only the schedule
     * handlers replace it, with a copy that carries a new isAttending.
     */
    private lateinit var session: Session
    /**
     * Holds the subscriptions started in this class so onCleared can end pending work when the
     * ViewModel is discarded.
     */
    private val disposables = CompositeDisposable()
    // endregion

    // region Subjects
    private val bottomActionData: BehaviorSubject<BottomActionData> = BehaviorSubject.create()
    /**
     * Seeded from session.isAttending and read in handleAddRemoveFromSched to choose between
     * adding and removing; it has no value before the first load.
     */
    private val isAttending: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val headerData: BehaviorSubject<HeaderData> = BehaviorSubject.create()
    private val capacityStatusData: BehaviorSubject<CapacityStatusData> = BehaviorSubject.create()
    private val dateTimeData: BehaviorSubject<DateTimeData> = BehaviorSubject.create()
    private val locationData: BehaviorSubject<LocationData> = BehaviorSubject.create()
    private val videoStreamData: BehaviorSubject<VideoStreamData> = BehaviorSubject.create()
    private val evaluationLabel: BehaviorSubject<String> = BehaviorSubject.create()
    private val description: BehaviorSubject<String> = BehaviorSubject.create()
    private val rolesData: BehaviorSubject<List<RolesData>> = BehaviorSubject.create()
    private val typesData: BehaviorSubject<TypeData> = BehaviorSubject.create()
    /**
     * Rows for subtypes, filters and custom fields, already stripped of blank entries by
     * buildFilterItemData.
     */
    private val filterItemData: BehaviorSubject<List<TypeItemData>> = BehaviorSubject.create()
    private val mediaUrl: BehaviorSubject<String> = BehaviorSubject.create()
    private val files: BehaviorSubject<List<File>> = BehaviorSubject.create()
    private val attendeeData: BehaviorSubject<List<UserListItemData.AttendeeItemData>> =
        BehaviorSubject.create()
    /**
     * Fed only when the survey's render state is Default; submitFeedback and
     * handleResetFeedbackData work on its current value and skip the emit while it is empty.
     */
    private val feedbackData: BehaviorSubject<FeedbackData> = BehaviorSubject.create()
    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * One-off user messages such as load failures, schedule errors, the waitlist notice and the
     * feedback confirmation; late subscribers do not receive earlier ones.
     */
    private val messageEvents: PublishSubject<String> = PublishSubject.create()
    /**
     * Carries the whole session; emitted by the sign-in and sign-up clicks and by adding to the
     * schedule while signed out.
     */
    private val showAuthScreenEvents: PublishSubject<Session> = PublishSubject.create()
    private val showMapScreenEvents: PublishSubject<ShowMapScreenData> = PublishSubject.create()
    private val showWebViewScreenEvents: PublishSubject<ShowWebViewData> =
        PublishSubject.create()
    private val showShareEvents: PublishSubject<ShowShareData> = PublishSubject.create()
    private val showAttendeeEvents: PublishSubject<String> = PublishSubject.create()
    private val navigateToEventSearchEvents: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Fired by the callback given to RegistrationRequiredErrorHandler in both schedule operations.
     */
    private val registrationRequiredEvents: PublishSubject<Unit> = PublishSubject.create()
    // endregion

    // region Functions
    override fun onCleared() {
        // Cancels in-flight loads, submissions and schedule changes so their callbacks no longer
        // push into the subjects.
        disposables.dispose()
        // The attendance use case is released here as well, after the combined subscription that
        // consumed its attendee stream has been disposed.
        getSessionAttendanceUseCase.dispose()
        super.onCleared()
    }

    /**
     * hide() exposes each subject as a plain Observable, so views can subscribe but cannot cast it
     * back and push values.
     */
    fun observeBottomActionData(): Observable<BottomActionData> = bottomActionData.hide()
    fun observeIsAttending(): Observable<Boolean> = isAttending.hide()
    fun observeHeaderData(): Observable<HeaderData> = headerData.hide()
    fun observeCapacityStatusData(): Observable<CapacityStatusData> = capacityStatusData.hide()
    fun observeDateTimeData(): Observable<DateTimeData> = dateTimeData.hide()
    fun observeLocationData(): Observable<LocationData> = locationData.hide()
    fun observeVideoStreamData(): Observable<VideoStreamData> = videoStreamData.hide()
    fun observeEvaluationLabel(): Observable<String> = evaluationLabel.hide()
    fun observeDescription(): Observable<String> = description.hide()
    fun observeRolesData(): Observable<List<RolesData>> = rolesData.hide()
    fun observeTypesData(): Observable<TypeData> = typesData.hide()
    fun observeFilterItemData(): Observable<List<TypeItemData>> = filterItemData.hide()
    fun observeMediaUrl(): Observable<String> = mediaUrl.hide()
    fun observeFiles(): Observable<List<File>> = files.hide()
    fun observeAttendeeData(): Observable<List<UserListItemData.AttendeeItemData>> =
        attendeeData.hide()

    fun observeFeedbackData(): Observable<FeedbackData> = feedbackData.hide()

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeMessageEvents(): Observable<String> = messageEvents.hide()

    fun observeShowAuthScreenEvents(): Observable<Session> = showAuthScreenEvents.hide()

    fun observeShowMapScreenEvents(): Observable<ShowMapScreenData> =
        showMapScreenEvents.hide()

    fun observeShowWebViewScreenEvents(): Observable<ShowWebViewData> =
        showWebViewScreenEvents.hide()

    fun observeShowShareEvents(): Observable<ShowShareData> = showShareEvents.hide()

    fun observeShowAttendeeEvents(): Observable<String> = showAttendeeEvents.hide()

    fun observeNavigateToEventSearchEvents(): Observable<Unit> = navigateToEventSearchEvents.hide()
    fun observeRegistrationRequiredEvents(): Observable<Unit> = registrationRequiredEvents.hide()

    /**
     *  Loads the event config, the session and its attendees, sets up the bottom actions
     *  depending on the sign-in state and builds all display data of the session.
     *
     *  @param sessionId id of the session to show details for
     */
    fun supplyData(sessionId: String) {
        // combineLatest waits until all three sources have emitted once, then emits a new triple
        // whenever any of them emits again. A new attendee list therefore repeats doOnNext and
        // rebuilds every section.
        val disposable = Observables
            .combineLatest(
                getEventConfigUseCase.getEventConfigForCurrentEvent().toObservable(),
                getSessionsUseCase.getSession(sessionId).toObservable(),
                getSessionAttendanceUseCase.observeAttendeesForSession(sessionId)
            )
            .subscribeOn(Schedulers.io())
            .doOnNext { (config, session) ->
                this.eventConfig = config
                // The guard stops the session copy carried in a later triple from replacing a
                // session already changed by addToMySched or removeFromMySched; eventConfig, by
                // contrast, is overwritten on every emission.
                if (!this::session.isInitialized) this.session = session
                // Signed-in users get their bottom action from fetchSurvey, which starts a request
                // on each emission; signed-out users get NOT_LOGGED_IN immediately.
                if (accountManager.isSignedIn()) {
                    fetchSurvey()
                } else {
                    bottomActionData.onNext(BottomActionData(BottomActionState.NOT_LOGGED_IN, session.isPinned))
                }
            }
            .transformErrorToMessage("Failed to load session")
            .subscribe({ (_, session, attendees) ->
                updateIsAttending()
                // The builders read the eventConfig and session fields set in doOnNext, which runs
                // before this callback for the same triple, so they see current values.
                buildHeaderData()
                buildCapacityStatusData()
                buildDateTimeData()
                buildLocationData()
                buildVideoStreamLinkData()
                buildEvaluationLabelData()
                buildDescriptionData()
                // Unlike the other builders, roles are built from the session in this triple
                // rather than from the stored field.
                buildRolesData(session)
                buildTypeData()
                buildFilterItemData()
                buildMediaUrl()
                buildFileData()
                // Attendees come straight from the triple, so each new attendee emission refreshes
                // the list.
                buildAttendeeData(attendees)
            }, {
                // A null error message is sent as an empty string.
                messageEvents.onNext(it.message ?: "")
            })

        // Hands the subscription to disposables so onCleared ends it.
        disposables + disposable
    }

    /**
     *  Adds session to my sched if not already added. If the session is already added, it is removed
     *  from my sched.
     */
    fun handleAddRemoveFromSched() {
        // A missing value before the first load compares as false, so the tap then takes the add
        // path.
        val isAttending = isAttending.value == true
        analyticsManager.recordEvent(
            if (isAttending) "remove_from_schedule" else "add_to_schedule"
        )

        if (isAttending) removeFromMySched()
        else addToMySched()
    }

    fun handleResetFeedbackData() {
        // Re-emits the stored feedback unchanged so observers receive the last stored state again;
        // nothing is sent if no survey was loaded.
        feedbackData.value?.let { feedbackData.onNext(it) }
    }

    fun submitFeedback(ratingType: FeedbackRatingType, message: String) {
        // The local copy is updated before the request, so the view shows the new rating and
        // message even if the submission then fails.
        feedbackData.value?.let {
            feedbackData.onNext(it.copy(ratingType = ratingType, message = message))
        }

        // Uses the stored session id, so supplyData must already have set the session.
        val disposable = modifyFeedbackSurveyUseCase.submitFeedbackForSession(session.id, ratingType, message)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Runs when the request is subscribed: the loading indicator is shown and the
                // answer is recorded for analytics before the server confirms it.
                showLoading.onNext(true)
                // Maps the rating to an analytics label; any other rating type is recorded with an
                // empty label.
                val feedbackType = when (ratingType) {
                    FeedbackRatingType.YES -> "positive"
                    FeedbackRatingType.NEUTRAL -> "neutral"
                    FeedbackRatingType.NO -> "negative"
                    else -> ""
                }
                analyticsManager.recordEvent("answered_survey", listOf("feedback_type" to feedbackType))
            }
            .doOnEvent {
                // doOnEvent fires on both completion and error, so the loading indicator is
                // cleared either way.
                showLoading.onNext(false)
            }
            .subscribe({
                messageEvents.onNext("Successfully submitted feedback for session.")
            }, {
                messageEvents.onNext(it.message ?: "")
            })
        disposables + disposable
    }

    /**
     * Combines event and session fields for the share sheet; both lateinit fields must be set or
     * this throws.
     */
    fun handleShareClicks() = showShareEvents.onNext(
        ShowShareData(
            eventConfig.title,
            session.name,
            session.shortLink,
            eventConfig.twitterHashTag
        )
    )

    /**
     * Coordinates that do not parse as numbers fall back to 0.0 here, whereas buildLocationData
     * hides the address in that case.
     */
    fun handleAddressClicks() = showMapScreenEvents.onNext(
        ShowMapScreenData(
            session.venue,
            session.address,
            session.latitude.toDoubleOrNull() ?: 0.0,
            session.longitude.toDoubleOrNull() ?: 0.0
        )
    )

    /**
     * Opens the RSVP link, titled with the config's rsvp string, which is the same text
     * buildEvaluationLabelData shows only when the URL is non-blank.
     */
    fun handleEvaluationFormClicks() = showWebViewScreenEvents.onNext(
        ShowWebViewData(session.rsvpUrl, eventConfig.strings.rsvp)
    )

    fun handleAttendeeClicks() = showAttendeeEvents.onNext(session.id)

    fun handleSignUpClicks() = showAuthScreenEvents.onNext(session)

    /**
     * Sign-in and sign-up both emit the same auth event carrying the session.
     */
    fun handleSignInClicks() = showAuthScreenEvents.onNext(session)
    // endregion

    // region Private Functions
    private fun addToMySched() {
        // Signed-out users are sent to the auth screen instead of calling the use case.
        if (!accountManager.isSignedIn()) {
            showAuthScreenEvents.onNext(session)
            return
        }

        // A frozen schedule shows its notice and stops before any request is made.
        if (handleFrozenSchedule()) return

        val disposable = modifyUserSessionsUseCase.addSessionForCurrentEventToUserSessions(session)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { showLoading.onNext(false) }
            .doOnComplete {
                // Runs before the subscriber's success callback, so updateIsAttending and the
                // rebuilds below already see isAttending as true. The flag changes only in the
                // local copy and is not reloaded from the server.
                session = session.copy(isAttending = true)
                // After adding, the user session is fetched to decide whether the waitlist notice
                // applies.
                showWaitlistMessageIfNeeded(session.id)
            }
            .subscribe({
                updateIsAttending()
                // Only the sections that depend on attendance are rebuilt; capacity still reads
                // the seat values of the stored session, which this copy leaves unchanged.
                buildCapacityStatusData()
                buildVideoStreamLinkData()
            }, RegistrationRequiredErrorHandler(
                deleteEventDataUseCase,
                { registrationRequiredEvents.onNext(Unit) }
            ) {
                // Errors go to RegistrationRequiredErrorHandler together with the delete use case
                // and a callback that emits registrationRequiredEvents; the trailing lambda
                // reports through handleMySchedFailure with this fallback text.
                handleMySchedFailure(
                    it,
                    "Failed to save session to your schedule. Please try again"
                )
            })

        disposables + disposable
    }

    private fun removeFromMySched() {
        // Unlike adding, no sign-in check is made here, so the frozen check is the only guard
        // before the request.
        if (handleFrozenSchedule()) return

        val disposable = modifyUserSessionsUseCase.removeSessionFromUserSessions(session)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnComplete {
                // This runs before the success callback, so updateIsAttending below emits false.
                session = session.copy(isAttending = false)
            }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                updateIsAttending()
                buildCapacityStatusData()
                buildVideoStreamLinkData()
            }, RegistrationRequiredErrorHandler(
                deleteEventDataUseCase,
                { registrationRequiredEvents.onNext(Unit) }
            ) {
                handleMySchedFailure(
                    it,
                    "Failed to remove session from your schedule. Please try again"
                )
            })

        disposables + disposable
    }

    /**
     * Chooses the bottom action for a signed-in user from the session's survey. Only a Default
     * render state offers feedback, while any other state or a failed fetch falls back to
     * LOGGED_IN.
     */
    private fun fetchSurvey() {
        val disposable = getFeedbackSurveyUseCase.fetchSurveyForSession(session.id)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.renderState == RenderState.Default) {
                    // showMessageInput is true only when the survey has a feedback block; without
                    // one, the message and placeholder become empty strings.
                    feedbackData.onNext(
                        FeedbackData(
                            title = it.header.label,
                            ratingType = it.rating.value,
                            message = it.feedback?.message ?: "",
                            messageHint = it.feedback?.placeholder ?: "",
                            showMessageInput = it.feedback != null
                        )
                    )
                    bottomActionData.onNext(
                        BottomActionData(
                            BottomActionState.LOGGED_IN_WITH_FEEDBACK,
                            session.isPinned
                        )
                    )
                } else {
                    bottomActionData.onNext(
                        BottomActionData(
                            BottomActionState.LOGGED_IN,
                            session.isPinned
                        )
                    )
                }
            }, {
                bottomActionData.onNext(
                    BottomActionData(
                        BottomActionState.LOGGED_IN,
                        session.isPinned
                    )
                )
            })
        disposables + disposable
    }

    /**
     * Mirrors the stored session's flag and is called after each change to session.
     */
    private fun updateIsAttending() = isAttending.onNext(session.isAttending)

    private fun buildHeaderData() {
        // The header type is the value of the first event type, or an empty string when the
        // session has none.
        headerData.onNext(
            HeaderData(
                title = session.name,
                headerType = session.eventTypes.firstOrNull()?.value ?: "",
                sessionColorString = session.colorString,
                isPinned = session.isPinned
            )
        )
    }

    /**
     * Example: an Unknown status, or Free with 0 seats, yields empty text and show false, while
     * Free with 12 seats, or any other known status whatever the count, takes its text from the
     * config strings. show is also false when that config text is blank.
     */
    private fun buildCapacityStatusData() {
        val seatStatus = SeatStatus.fromString(session.seatStatus)
        val availableSeats = session.availableSeats
        val statusUnknown = seatStatus == SeatStatus.Unknown
        val statusFreeNoSeats = seatStatus == SeatStatus.Free && availableSeats <= 0
        val displayText = if (!statusUnknown && !statusFreeNoSeats) {
            getConfigDisplayMessageUseCase.getForSeatStatus(eventConfig.strings, seatStatus)
        } else ""
        capacityStatusData.onNext(CapacityStatusData(displayText, displayText.isNotBlank()))
    }

    private fun buildDateTimeData() {
        // sortDate is parsed with the event timezone when the config returns one, and with null
        // otherwise, then converted to epoch milliseconds.
        val instant = timeBuilder.parseDate(
            session.sortDate,
            eventConfig.useEventTimezoneOrNull()
        ).toInstantMillis()
        // The long date is formatted in eventConfig.timeZone, whereas the time range below uses
        // the optional event timezone.
        val displayDate = timeBuilder.buildDisplayDateFromTime(
            instant,
            eventConfig.timeZone,
            TimeBuilder.Format.DATE_LONG
        )
        // The range comes from startTime and endTime, independently of sortDate, so the date and
        // the times are taken from different fields.
        val displayTime = timeBuilder.buildDisplayTimeForTimeRange(
            session.startTime,
            session.endTime,
            eventConfig.useEventTimezoneOrNull(),
            TimeBuilder.Format.RANGE,
            true
        )
        dateTimeData.onNext(DateTimeData(displayDate, displayTime))
    }

    private fun buildLocationData() {
        // Example: an address with latitude "n/a" gives an empty address while the venue is still
        // shown; the address is passed on only when both coordinates parse as doubles.
        val hasLocationData = session.address.isNotBlank()
                && session.latitude.toDoubleOrNull() != null
                && session.longitude.toDoubleOrNull() != null
        val address = if (hasLocationData) session.address else ""
        locationData.onNext(LocationData(session.venue, address))
    }

    private fun buildVideoStreamLinkData() {
        // The stream data depends on the event's video stream privacy. Failures are ignored, so
        // the subject keeps its previous value or stays empty.
        val disposable = sessionDetailsDisplayDataUseCase
            .getVideoStreamData(
                session = session,
                videoStreamPrivacy = eventConfig.videoStreamPrivacy
            )
            .subscribeOn(Schedulers.io())
            .subscribe({
                videoStreamData.onNext(it)
            }, {
                // No-Op
            })

        disposables + disposable
    }

    private fun buildEvaluationLabelData() {
        val displayText = if (session.rsvpUrl.isNotBlank()) eventConfig.strings.rsvp else ""
        evaluationLabel.onNext(displayText)
    }

    private fun buildDescriptionData() {
        description.onNext(session.description)
    }

    private fun buildRolesData(session: Session) {
        val strings = eventConfig.strings
        // Always emits five groups in this fixed order, including groups whose list is empty.
        val rolesData = listOf(
            UserType.Speaker, UserType.Artist,
            UserType.Exhibitor, UserType.Moderator, UserType.Sponsor
        ).map {
            RolesData(buildRoleHeader(strings, it), buildRolesForType(it, session))
        }
        this.rolesData.onNext(rolesData)
    }

    private fun buildRoleHeader(eventStrings: EventStrings, userType: UserType): String {
        return getConfigDisplayMessageUseCase.getForRole(eventStrings, userType)
    }

    private fun buildRolesForType(userType: UserType, session: Session): List<Person> =
        when (userType) {
            UserType.Artist -> session.artists
            UserType.Exhibitor -> session.exhibitors
            UserType.Moderator -> session.moderators
            // Only speakers are sorted by name; the other lists keep the session's order.
            UserType.Speaker -> session.speakers.sortedBy { it.name }
            UserType.Sponsor -> session.sponsors
            else -> emptyList()
        }

    private fun buildTypeData() {
        // Keeps config types whose non-blank name matches one of the session's event type values,
        // in config order. Config types A, B and C with session types C and A give "A, C".
        val displayText = eventConfig
            .types
            .filter { type ->
                type.name.isNotBlank() && session.eventTypes.any { it.value == type.name }
            }
            .joinToString(", ") { it.name }
        typesData.onNext(TypeData(displayText, session.colorString))
    }

    // region Filter Items
    private fun buildFilterItemData() {
        // Items are collected in the order subtypes, then filters, then custom fields, and the
        // view receives them in that order.
        val data = arrayListOf<TypeItemData>()
        // Subtypes are taken only from config types whose sortOrder equals the session's
        // eventTypeSort, and each is kept only when a session subtype value matches its name.
        val subtypes = eventConfig
            .types
            .filter { it.sortOrder == session.eventTypeSort }
            .flatMap { it.subtypes }
            .filter { subtype -> session.eventSubtypes.any { subtype.name == it.value } }
            .map { TypeItemData("Subtype", it.name) }
        val filters = eventConfig.filters
            .map { filter ->
                val filterName = filter.name
                // Known filter ids map to the session's matching values joined by commas, and an
                // empty list gives an empty value. Unrecognized ids produce a row titled "Filter"
                // whose value is the filter name.
                when (SessionFilterType.toSessionFilterType(filter.id)) {
                    SessionFilterType.COMPANY -> TypeItemData(
                        filterName,
                        session.companyFilters.joinToString(", ") {
                            it.value
                        }
                    )
                    SessionFilterType.AUDIENCE -> TypeItemData(
                        filterName,
                        session.audienceFilters.joinToString(", ") {
                            it.value
                        }
                    )
                    SessionFilterType.SUBJECT -> TypeItemData(
                        filterName,
                        session.subjectFilters.joinToString(", ") {
                            it.value
                        }
                    )
                    SessionFilterType.GEO_AREA -> TypeItemData(
                        filterName,
                        session.geoAreaFilters.joinToString(", ") {
                            it.value
                        }
                    )
                    else -> TypeItemData("Filter", filterName)
                }
            }
        // Custom fields are copied as name and value pairs.
        val customFields = session.customFields.map { TypeItemData(it.name, it.value) }
        data.addAll(subtypes)
        data.addAll(filters)
        data.addAll(customFields)

        // Drops any item with a blank title or a null or blank value, for example the COMPANY row
        // of a session with no company filters.
        filterItemData.onNext(
            data.filterNot { it.title.isBlank() || it.value.isNullOrBlank() }
        )
    }
    // endregion

    private fun buildMediaUrl() {
        mediaUrl.onNext(session.mediaUrl)
    }

    private fun buildFileData() {
        // Files are always shown when showFilesWhenAuthenticated is false; when it is true, they
        // are shown only to a signed-in user, and an empty list is emitted otherwise.
        val fileData = if (!eventConfig.eventPrivacy.showFilesWhenAuthenticated) {
            session.files
        } else if (accountManager.isSignedIn()) {
            session.files
        } else {
            listOf()
        }
        files.onNext(fileData)
    }

    private fun buildAttendeeData(attendees: List<Person>) {
        // When attendees may be shown, private people are removed first and then at most the first
        // 50 are kept, so 60 public attendees become 50 items; otherwise the list is empty.
        val fileData = if (eventConfig.eventPrivacy.showAttendees) {
            attendees
                .filterNot { it.isPrivate }
                .take(50)
                .map { UserListItemData.AttendeeItemData(it) }
        } else {
            listOf()
        }
        attendeeData.onNext(fileData)
    }

    private fun showWaitlistMessageIfNeeded(sessionId: String) {
        // Errors are ignored, so a failed lookup shows no notice and leaves the added session as
        // it is.
        val disposable = getUserSessionsUseCase.getUserSessionForCurrentUser(sessionId)
            .subscribeOn(Schedulers.io())
            .subscribe({ userSession ->
                if (userSession.status == UserSessionStatus.WAITLISTED) {
                    messageEvents.onNext(eventConfig.strings.ticketingMessageWaitlisted)
                }
            }, {
                // No-Op
            })
        disposables + disposable
    }

    /**
     * Returns the freeze flag and emits the notice as a side effect; both schedule actions return
     * early when it is true.
     */
    private fun handleFrozenSchedule(): Boolean {
        val freezeSchedule = eventConfig.eventPrivacy.freezeSchedule
        if (freezeSchedule) {
            messageEvents.onNext("Scheduling for this event has been frozen. Please contact the organizer for more information.")
        }
        return freezeSchedule
    }

    private fun handleMySchedFailure(error: Throwable?, defaultErrorMessage: String) {
        // Uses the error's own message when it is non-blank; a null error or a blank message falls
        // back to the given text.
        val message = if (error?.message.orEmpty().isNotBlank()) {
            error?.message.orEmpty()
        } else {
            defaultErrorMessage
        }
        messageEvents.onNext(message)
    }
    // endregion

    // region Data Classes
    data class BottomActionData(
        val state: BottomActionState,
        val isPinned: Boolean
    )

    /**
     * NOT_LOGGED_IN comes from supplyData when signed out, and LOGGED_IN_WITH_FEEDBACK only from a
     * Default survey. LOGGED_IN comes from any other survey result or a failed fetch.
     */
    enum class BottomActionState {
        NOT_LOGGED_IN, LOGGED_IN, LOGGED_IN_WITH_FEEDBACK
    }

    data class HeaderData(
        val title: String,
        val headerType: String,
        val sessionColorString: String,
        val isPinned: Boolean
    )

    /**
     * show is set to displayText.isNotBlank() by buildCapacityStatusData.
     */
    data class CapacityStatusData(
        val displayText: String,
        val show: Boolean
    )

    data class DateTimeData(
        val displayDate: String,
        val displayTime: String
    )

    data class LocationData(
        val venue: String,
        val address: String
    )

    data class RolesData(val header: String, val roles: List<Person>)

    data class TypeData(val displayText: String, val colorString: String)

    /**
     * Built from the survey in fetchSurvey and copied with the user's rating and text in
     * submitFeedback.
     */
    data class FeedbackData(
        val title: String,
        val ratingType: FeedbackRatingType,
        val message: String,
        val messageHint: String,
        val showMessageInput: Boolean
    )

    /**
     * Latitude and longitude are 0.0 when the session's coordinate strings do not parse.
     */
    data class ShowMapScreenData(
        val venue: String,
        val address: String,
        val latitude: Double,
        val longitude: Double
    )

    data class ShowWebViewData(val url: String, val title: String)

    /**
     * Filled by handleShareClicks from the event's title and hashtag and the session's name and
     * short link.
     */
    data class ShowShareData(
        val eventName: String,
        val sessionName: String,
        val shortLink: String,
        val twitterHash: String
    )
    // endregion
}
