/*
 * Drives the schedule screen by exposing read-only streams of the selected tab, both list
 * contents, the search text, the loading state and one-shot navigation or dialog events for the
 * view to subscribe to. Construction starts watching data refresh and deletion events and loads
 * the event config. Once the config arrives, each list is built by combining session,
 * filter-preference and search data and passing it through ScheduleDataHelper. List subscriptions
 * live in scheduleDisposables, which is cleared when a refresh starts and refilled when it
 * completes, while all other subscriptions stay in disposables until onCleared. The view calls
 * supplyData to pick the starting tab, which also runs the review and conversion ad checks,
 * deferring them until the config loads if needed.
 */
package com.ixroro.ui.schedule

import androidx.lifecycle.ViewModel

import com.ixroro.analytics.Screens
import com.ixroro.models.config.EventConfig
import com.ixroro.models.session.Session
import com.ixroro.network.DeletedEventErrorHandler
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.GetConversionAdRulesUseCase
import com.ixroro.repositories.GetReviewAppRulesUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DataManager
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.repositories.session.GetUserScheduleUseCase
import com.ixroro.ui.schedule.ScheduleItemData.ScheduleData
import com.ixroro.ui.schedule.ScheduleItemData.ScheduleHeaderData
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Besides this class's own subscriptions, getSessionsUseCase and getUserScheduleUseCase are
 * disposed explicitly in onCleared.
 */
class ScheduleViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val analyticsManager: BaseAnalyticsRecorder,
    private val dataManager: DataManager,
    private val scheduleDataHelper: ScheduleDataHelper,
    private val timeBuilder: TimeBuilder,
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val getSessionsUseCase: GetSessionsUseCase,
    private val getUserScheduleUseCase: GetUserScheduleUseCase,
    private val getFilterPreferencesUseCase: GetFilterPreferencesUseCase,
    private val getReviewAppRulesUseCase: GetReviewAppRulesUseCase,
    private val getConversionAdRulesUseCase: GetConversionAdRulesUseCase
) : ViewModel() {

    /**
     * Assigned only in the getEventConfig success callback; supplyData checks isInitialized before
     * reading it, and handleGoToNow reads it only when a list holds session items.
     */
    private lateinit var eventConfig: EventConfig

    /**
     * Holds the subscriptions that last for the whole view model: refresh and delete watchers, the
     * config load, fetches and conversion ad checks; it is disposed only in onCleared.
     */
    private val disposables = CompositeDisposable()

    // Groups the disposables for schedule loading so that they can all be cleared at once
    // when a data refresh starts
    private val scheduleDisposables = CompositeDisposable()

    /**
     * Replays the selected tab to new subscribers; whether it has any value at all is what
     * supplyData uses to run only once.
     */
    private val currentScheduleTab = BehaviorSubject.create<ScheduleTab>()

    /**
     * The latest built list for each tab is kept in a BehaviorSubject so handleGoToNow can read it
     * synchronously and a resubscribing view gets the last list straight away.
     */
    private val scheduleListData = BehaviorSubject.create<List<ScheduleItemData>>()
    private val mySchedListData = BehaviorSubject.create<List<ScheduleItemData>>()

    /**
     * Stops fetchSchedule from starting a second refresh while one runs; it is set when the fetch
     * is subscribed and reset on success or error.
     */
    private var isRefreshingData = false

    /**
     * Starts as an empty string so the combineLatest in observeScheduleData can emit before the
     * user types, and a blank search keeps every session.
     */
    private val searchInput = BehaviorSubject.createDefault("")
    private val showLoading = BehaviorSubject.create<Boolean>()

    /**
     * These PublishSubjects do not replay, so a view that subscribes later never sees a past
     * dialog or navigation event again.
     */
    private val showReviewAppEvents = PublishSubject.create<Unit>()
    private val showConversionAdEvents = PublishSubject.create<Unit>()

    private val goToSessionEvents = PublishSubject.create<GoToSessionData>()
    private val showEventSearchEvents = PublishSubject.create<Unit>()
    private val showAuthScreenEvents = PublishSubject.create<Unit>()
    private val closeScreenEvents = PublishSubject.create<Unit>()

    // Set when data is supplied before the event config is ready, so the review and conversion ad
    // dialogs are checked once the config is loaded
    private var canCheckShowDialogs = false

    /**
     * Runs the watchers before the config load, so a refresh or delete event raised during that
     * load is not missed.
     */
    init {
        observeRefreshDataEvents()
        observeDataDeleteEvents()

        getEventConfig()
    }

    /**
     * Disposing, rather than clearing, means neither container accepts new subscriptions after
     * this point.
     */
    override fun onCleared() {
        getSessionsUseCase.dispose()
        getUserScheduleUseCase.dispose()

        disposables.dispose()
        scheduleDisposables.dispose()

        super.onCleared()
    }

    fun observeCurrentScheduleTab(): Observable<ScheduleTab> =
        currentScheduleTab.hide()

    fun observeScheduleListData(): Observable<List<ScheduleItemData>> =
        scheduleListData.hide()

    fun observeMySchedListData(): Observable<List<ScheduleItemData>> =
        mySchedListData.hide()

    fun observeSearchInput(): Observable<String> =
        searchInput.hide()

    fun observeShowLoading(): Observable<Boolean> =
        showLoading.hide()

    fun observeShowReviewAppEvents(): Observable<Unit> =
        showReviewAppEvents.hide()

    fun observeShowConversionAdEvents(): Observable<Unit> =
        showConversionAdEvents.hide()

    fun observeGoToSessionEvents(): Observable<GoToSessionData> =
        goToSessionEvents.hide()

    fun observeShowEventSearchEvents(): Observable<Unit> =
        showEventSearchEvents.hide()

    fun observeShowAuthScreenEvents(): Observable<Unit> =
        showAuthScreenEvents.hide()

    fun observeCloseScreenEvents(): Observable<Unit> =
        closeScreenEvents.hide()

    /**
     * The starting tab is applied through setCurrentScheduleTab, so analytics, the auth check and
     * the fetch all happen here too.
     */
    fun supplyData(scheduleTab: ScheduleTab) {
        // Data only needs to be supplied once
        if (currentScheduleTab.hasValue()) {
            return
        }

        setCurrentScheduleTab(scheduleTab)

        if (::eventConfig.isInitialized) {
            handleShouldShowReviewApp(eventConfig)
            handleShouldShowConversionAd(eventConfig)
        } else {
            // If the event config is not ready yet, the dialogs should be shown asynchronously once
            // it is available
            canCheckShowDialogs = true
        }
    }

    /**
     * Returning early on the same tab avoids duplicate analytics records and fetches. For example,
     * picking MY_SCHED while signed out still switches the tab and records the view, then emits an
     * auth event and returns without fetching.
     */
    fun setCurrentScheduleTab(scheduleTab: ScheduleTab) {
        // Ignore if the tab is the same as the already selected one
        if (currentScheduleTab.value == scheduleTab) {
            return
        }

        analyticsManager.recordListView(
            when(scheduleTab) {
                ScheduleTab.SCHEDULE -> "view_schedule_list"
                ScheduleTab.MY_SCHED -> "view_my_sched_list"
                else -> ""
            }
        )

        // Handle the tab switch
        currentScheduleTab.onNext(scheduleTab)

        // If the user tries to switch to the my sched tab but isn't logged in, need to show the auth screen
        if (scheduleTab == ScheduleTab.MY_SCHED && !accountManager.isSignedIn()) {
            showAuthScreenEvents.onNext(Unit)
            return
        }

        // Fetch the data if it needs to be refreshed
        fetchData()
    }

    fun handleSearchInput(input: String) {
        searchInput.onNext(input)
    }

    /**
     * Falls back to the schedule tab when no tab has been chosen yet. Example: with headers for
     * day 1 and day 3 and a local time of 14:00 on day 2, the loop emits the first session whose
     * converted end time is after 14:00, such as one running from 13:00 to 14:30.
     */
    fun handleGoToNow() {
        val tabToCheck = currentScheduleTab.value ?: ScheduleTab.SCHEDULE
        val listData = if (tabToCheck == ScheduleTab.SCHEDULE) {
            scheduleListData.value
        } else {
            mySchedListData.value
        }

        if (listData.isNullOrEmpty()) {
            return
        }

        // First, need to find the first and the last day headers of the list
        val currentTime = timeBuilder.currentTime

        val firstHeader = listData.first { it is ScheduleHeaderData } as? ScheduleHeaderData
        val lastHeader = listData.last { it is ScheduleHeaderData } as? ScheduleHeaderData

        // Each bound is compared directly against the current time, and if either check holds the
        // method returns without emitting anything.
        val isBeforeFirstDay = firstHeader?.let { currentTime.isBefore(it.date) } ?: true
        val isAfterLastDay = lastHeader?.let { currentTime.isAfter(it.date) } ?: true

        // If the current time is before the first day, or after the last day, there's nothing to do
        if (isBeforeFirstDay || isAfterLastDay) {
            return
        }

        // It's now known that the current day should be in the list somewhere, so find the first session
        // with an end time after the current time and go to that session
        for (item in listData) {
            if (item is ScheduleData) {
                val convertedEndTime =
                    timeBuilder.convertToLocalTime(item.session.endTime, eventConfig.timeZone)

                // Check to see if the current time is before the convertedTime
                if (currentTime.toLocalDateTime().isBefore(convertedEndTime)) {
                    goToSessionEvents.onNext(GoToSessionData(tabToCheck, item))
                    return
                }
            }
        }
    }

    /**
     * Unlike fetchData, this skips the needToRefreshData check, so a fetch always starts unless
     * one is already running.
     */
    fun handleSwipeRefresh() {
        fetchSchedule()
    }

    /**
     * IN_PROGRESS uses clear(), not dispose(), so the container stays usable and COMPLETED can add
     * fresh list subscriptions. On an error, the lists are re-observed only if none are active,
     * and the refresh stream itself is not resubscribed.
     */
    private fun observeRefreshDataEvents() {
        disposables + dataManager.observeRefreshDataEvents()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { state ->
                    when (state) {
                        DataManager.RefreshDataState.IN_PROGRESS -> {
                            scheduleDisposables.clear()

                            showLoading.onNext(true)
                        }

                        DataManager.RefreshDataState.COMPLETED -> {
                            observeSchedule()
                            observeMySchedule()
                        }

                        else -> { }
                    }
                },
                {
                    // If the schedule is not being observed anymore, start observing it again
                    if (scheduleDisposables.size() == 0) {
                        observeSchedule()
                        observeMySchedule()
                    }
                }
            )
    }

    /**
     * Any data-deleted event closes the screen.
     */
    private fun observeDataDeleteEvents() {
        disposables + dataManager.observeDataDeletedEvents()
            .subscribe {
                closeScreenEvents.onNext(Unit)
            }
    }

    /**
     * The config is stored before the lists are observed and the dialogs are checked, because both
     * paths read eventConfig. A failed load is ignored, so neither list is observed from here and
     * eventConfig stays uninitialized.
     */
    private fun getEventConfig() {
        disposables + getEventConfigUseCase.getEventConfigForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { config ->
                    eventConfig = config

                    observeSchedule()
                    observeMySchedule()

                    checkShowDialogs()
                },
                { }
            )
    }

    /**
     * The flag is reset first, so each deferred request from supplyData shows the dialogs at most
     * once.
     */
    private fun checkShowDialogs() {
        if (canCheckShowDialogs) {
            canCheckShowDialogs = false

            handleShouldShowReviewApp(eventConfig)
            handleShouldShowConversionAd(eventConfig)
        }
    }

    private fun fetchData() {
        if (fetchEventDataUseCase.needToRefreshData()) {
            fetchSchedule()
        }
    }

    /**
     * On success nothing happens here, because loading is turned off by finishLoading when a list
     * observer emits. Errors go to DeletedEventErrorHandler, which gets the delete use case, a
     * callback that opens event search and one that hides loading.
     */
    private fun fetchSchedule() {
        if (isRefreshingData) {
            return
        }

        disposables + fetchEventDataUseCase.refreshEventData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                isRefreshingData = true
                showLoading.onNext(true)
            }
            .doOnEvent {
                isRefreshingData = false
            }
            .subscribe(
                { },
                DeletedEventErrorHandler(
                    deleteEventDataUseCase,
                    { showEventSearchEvents.onNext(Unit) },
                    { showLoading.onNext(false) }
                )
            )
    }

    /**
     * Loading is hidden on every emission and on error; an error ends this subscription, leaving
     * the last list in scheduleListData.
     */
    private fun observeSchedule() {
        scheduleDisposables + observeScheduleData()
            .subscribeOn(Schedulers.io())
            .doOnNext { finishLoading() }
            .doOnError { finishLoading() }
            .subscribe(
                { scheduleList -> scheduleListData.onNext(scheduleList) },
                { }
            )
    }

    private fun observeMySchedule() {
        scheduleDisposables + observeMySchedData()
            .subscribeOn(Schedulers.io())
            .doOnNext { finishLoading() }
            .doOnError { finishLoading() }
            .subscribe(
                { mySchedList -> updateMySchedList(mySchedList) },
                { }
            )
    }

    /**
     * combineLatest emits once all three sources have emitted and again on any change, so typing
     * rebuilds the schedule list.
     */
    private fun observeScheduleData(): Observable<List<ScheduleItemData>> =
        Observables.combineLatest(
            getSessionsUseCase.observeSessionsForCurrentEvent(),
            getFilterPreferencesUseCase.observeFilterPreferencesForCurrentEvent(),
            searchInput
        )
        .map { (sessions, filterPrefs, searchInput) ->
            // Filter sessions by search
            val filteredSessions = filterSessionsForSearch(sessions, searchInput)
            scheduleDataHelper.generateScheduleItemData(
                filteredSessions, eventConfig, filterPrefs, true
            )
        }

    /**
     * The search text is read once per emission instead of being combined, so typing alone does
     * not rebuild this list; it changes only when the user schedule or filters emit.
     */
    private fun observeMySchedData(): Observable<List<ScheduleItemData>> =
        Observables.combineLatest(
            getUserScheduleUseCase.observeCurrentUserScheduleForCurrentEvent(),
            getFilterPreferencesUseCase.observeFilterPreferencesForCurrentEvent()
        )
        .map { (sessions, filterPrefs) ->

            // Filter sessions by search
            val searchString = searchInput.value ?: ""
            val filteredSessions = filterSessionsForSearch(sessions, searchString)
            scheduleDataHelper.generateScheduleItemData(
                filteredSessions, eventConfig, filterPrefs, true
            )
        }

    /**
     * A blank input returns the same map unchanged. Otherwise a new LinkedHashMap keeps, in the
     * input's order, only the sessions whose name contains the input ignoring case, so "keynote"
     * matches "Opening Keynote" but not "Key Note".
     */
    private fun filterSessionsForSearch(
        sessions: Map<String, Session>,
        searchInput: String
    ): Map<String, Session> {
        var filteredSessions = sessions

        if (!searchInput.isBlank()) {
            val matchingSessions = LinkedHashMap<String, Session>()

            for (item in sessions) {
                if (item.value.name.contains(searchInput, true)) {
                    matchingSessions[item.key] = item.value
                }
            }

            filteredSessions = matchingSessions
        }

        return filteredSessions
    }

    /**
     * When signed out, an empty list is published instead of the built data, so the my-sched tab
     * shows nothing.
     */
    private fun updateMySchedList(data: List<ScheduleItemData>) {
        if (accountManager.isSignedIn()) {
            mySchedListData.onNext(data)
        } else {
            mySchedListData.onNext(emptyList())
        }
    }

    private fun finishLoading() {
        showLoading.onNext(false)
    }

    /**
     * The review check is synchronous, while the conversion ad check below goes through an async
     * stream.
     */
    private fun handleShouldShowReviewApp(eventConfig: EventConfig) {
        if (getReviewAppRulesUseCase.shouldShowReviewApp(eventConfig)) {
            showReviewAppEvents.onNext(Unit)
        }
    }

    /**
     * When the rule allows it, this emits the dialog event, records the screen, then saves that
     * the ad was shown for this event. Errors from both the check and the save are ignored.
     */
    private fun handleShouldShowConversionAd(eventConfig: EventConfig) {
        disposables + getConversionAdRulesUseCase.shouldShowConversionAdForEvent(eventConfig)
            .subscribeOn(Schedulers.io())
            .subscribe({ shouldShow ->
                if (shouldShow) {
                    showConversionAdEvents.onNext(Unit)
                    analyticsManager.sendScreen(eventConfig.eventId, Screens.ConversionAd.screenName)

                    disposables + getConversionAdRulesUseCase
                        .saveConversionAdShownForEvent(eventConfig.eventId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { })
                }
            }, { })
    }

    /**
     * Carries the tab along with the session item so the view knows which list to scroll.
     */
    data class GoToSessionData(
        val currentTab: ScheduleTab,
        val sessionData: ScheduleData
    )
}
