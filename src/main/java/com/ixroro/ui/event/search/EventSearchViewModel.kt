/*
 * Drives an event search screen in one of two modes: in search mode, typed queries go to the
 * repository, while after setUpMulti a full event list is loaded and split into current and past
 * sections under header rows. Screen state lives in BehaviorSubjects and one-shot navigation or
 * error signals in PublishSubjects, all exposed as read-only Observables. A click on an event
 * records analytics, then routes to authentication or runs a registration check that ends in an
 * auth prompt, a registration form or a data fetch followed by navigation.
 * handleRegistrationFormCompleted needs an earlier click to have set selectedEvent. All work is
 * subscribed on the io scheduler with no observeOn here, and every subscription is disposed in
 * onCleared.
 */
package com.ixroro.ui.event.search

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixroro.EventDetailsProvider
import com.ixroro.R
import com.ixroro.models.event.EventSearchItem
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.ModifyEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.event.EventsRepository
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.utils.extensions.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EventSearchViewModel @Inject constructor(
    private val context: Context,
    private val accountManager: AccountManager,
    private val eventDetailsProvider: EventDetailsProvider,
    private val analyticsManager: BaseAnalyticsRecorder,
    private val eventsRepository: EventsRepository,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val modifyEventConfigUseCase: ModifyEventConfigUseCase,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase
) : ViewModel() {

    /**
     * Carries the domain item matching the clicked row, or null when no loaded item has that id.
     */
    data class AuthEventData(val eventSearchItem: EventSearchItem? = null)

    /**
     * BehaviorSubject replays the latest list to a view that subscribes late, such as after
     * recreation.
     */
    private val _events: BehaviorSubject<List<EventSearchViewData>> = BehaviorSubject.create()
    private val _searchQuery: BehaviorSubject<String> = BehaviorSubject.create()
    private val _showInitialHint: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts at false so observers get a value at once; the other state subjects emit nothing
     * until first set.
     */
    private val _showFindEventHint: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val _showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Errors are not replayed, so a message sent while nothing is subscribed is lost.
     */
    private val _showErrorMessage: PublishSubject<String> = PublishSubject.create()

    private val _navigateToEventAuthEvents: PublishSubject<AuthEventData> = PublishSubject.create()
    private val _navigateToEventEvents: PublishSubject<Unit> = PublishSubject.create()
    private val _showAuthenticationEvents: PublishSubject<Unit> = PublishSubject.create()
    private val _showRegistrationFormEvents: PublishSubject<Unit> = PublishSubject.create()

    private val disposables = CompositeDisposable()
    /**
     * Held inside the composite so that onCleared also disposes whichever search is in flight.
     */
    private val searchDisposable = SerialDisposable().also { disposables.add(it) }
    /**
     * Set to true only by setUpMulti and never reset, so the mode is fixed for the ViewModel's
     * life.
     */
    private var isMulti: Boolean = false
    /**
     * Domain items behind the shown rows, in row order without headers; used for id lookups and
     * the analytics position.
     */
    private var eventSearchItems: List<EventSearchItem> = listOf()
    /**
     * Reading this before any click throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedEvent: EventSearchViewData

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * hide() keeps callers from casting back to a Subject and emitting into it.
     */
    fun observeEvents(): Observable<List<EventSearchViewData>> = _events.hide()
    fun observeSearchQuery(): Observable<String> = _searchQuery.hide()
    fun observeShowInitialHint(): Observable<Boolean> = _showInitialHint.hide()
    fun observeShowFindEventHint(): Observable<Boolean> = _showFindEventHint.hide()
    fun observeShowLoading(): Observable<Boolean> = _showLoading.hide()
    fun observeShowErrorMessage(): Observable<String> = _showErrorMessage.hide()

    fun observeNavigateToEventAuthEvents(): Observable<AuthEventData> =
        _navigateToEventAuthEvents.hide()

    fun observeNavigateToEventEvents(): Observable<Unit> = _navigateToEventEvents.hide()
    fun observeShowAuthenticationEvents(): Observable<Unit> = _showAuthenticationEvents.hide()
    fun observeShowRegistrationFormEvents(): Observable<Unit> = _showRegistrationFormEvents.hide()

    fun setUpMulti(shouldFetchData: Boolean) {
        isMulti = true
        // Always emits false here, since isMulti was just set.
        _showInitialHint.onNext(!isMulti)
        if (shouldFetchData) {
            fetchAppList()
        }
    }

    fun handleSearchInputChanged(searchQuery: String) {
        _searchQuery.onNext(searchQuery)

        // Searching only happens outside multi mode and for queries longer than three characters
        if (!isMulti && searchQuery.trim().length > 3) {
            // A query of " abcd " trims to length 4 and searches; "abc" falls to the else branch.
            _showInitialHint.onNext(false)
            fetchEvents(searchQuery)
        } else {
            // In multi mode every input change lands here, so the fetched list is emptied.
            _showInitialHint.onNext(true)
            _showFindEventHint.onNext(false)
            _events.onNext(listOf())
        }
    }

    fun handleEventClicked(data: EventSearchViewData) {
        selectedEvent = data
        // Analytics runs alongside routing; its errors are ignored. The position is -1 if the
        // clicked id is not among eventSearchItems.
        disposables + getUserPreferencesUseCase.getCurrentEventId()
            .subscribeOn(Schedulers.io())
            .subscribe({ eventId ->
                analyticsManager.recordSearchSelection(
                    eventId, _searchQuery.value ?: "",
                    eventSearchItems.size,
                    eventSearchItems.indexOfFirst { it.id == data.id }
                )
            }, { })

        // Comparing with true treats a null eventPrivacy or null flag as false.
        val isPrivate = data.eventPrivacy?.isPrivateEvent == true
        val requiresPasswall = data.eventPrivacy?.requiresPasswall == true
        // A login requirement only counts when the user is not signed in.
        val requiresLogin =
            data.eventPrivacy?.requiresLogin == true && !accountManager.isSignedIn()

        if (isPrivate || requiresPasswall || requiresLogin) {
            // Both branches emit the same navigation event with the item found by id.
            if (!isMulti) {
                val item = eventSearchItems.firstOrNull { it.id == data.id }
                _navigateToEventAuthEvents.onNext(AuthEventData(item))
            } else {
                handleRequiresAuthForMulti(data)
            }
        } else {
            checkRegistrationRequired(data)
        }
    }

    fun handleAuthAndRegistrationCompleted() {
        _navigateToEventEvents.onNext(Unit)
    }

    /**
     * Reuses the base URL of the row last clicked.
     */
    fun handleRegistrationFormCompleted() = fetchEventData(selectedEvent.baseUrl)

    fun handleRegistrationFormCancelled() {
        // Loading shows while the current event's config is deleted and hides on success or error.
        disposables + modifyEventConfigUseCase.deleteEventConfigForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _showLoading.onNext(true) }
            .subscribe({
                _showLoading.onNext(false)
            }, { _showLoading.onNext(false) })
    }

    private fun fetchEventData(baseUrl: String) {
        // doOnEvent hides loading on success and on error, before the subscriber runs; success
        // navigates, failure sends a fixed message.
        disposables + fetchEventDataUseCase.fetchInitialEventData(baseUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _showLoading.onNext(true) }
            .doOnEvent {
                _showLoading.onNext(false)
            }.subscribe({
                _navigateToEventEvents.onNext(Unit)
            }, {
                _showErrorMessage.onNext("Ran in to an issue trying to get event information. Please logout and try again.")
            })
    }

    private fun fetchAppList() {
        // Loads the list for the event id held by eventDetailsProvider, not for a query.
        disposables + eventsRepository.fetchEventsList(eventDetailsProvider.eventId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _showLoading.onNext(true) }
            .doOnEvent { _, _ ->
                _showLoading.onNext(false)
            }
            .subscribe({ list ->
                val currentEvents =
                    list.current.sortedWith(compareByDescending<EventSearchItem> { it.start }.thenBy { it.title })
                // Both sections sort newest start first, ties by title: starts 20 and 10 give 20
                // first, and two starts of 20 order "A" before "B".
                val pastEvents =
                    list.past.sortedWith(compareByDescending<EventSearchItem> { it.start }.thenBy { it.title })

                // Current items come first, matching the row order below minus the headers.
                eventSearchItems = currentEvents + pastEvents
                val events = mutableListOf<EventSearchViewData>()

                // A section and its header appear only when non-empty; if both are empty an empty
                // list is emitted.
                if (currentEvents.isNotEmpty()) {
                    events.add(
                        createHeaderData(
                            context.getString(R.string.event_search_current_header)
                        )
                    )
                    events.addAll(currentEvents.map { createEventData(it) })
                }

                if (pastEvents.isNotEmpty()) {
                    events.add(
                        createHeaderData(
                            context.getString(R.string.event_search_past_header)
                        )
                    )
                    events.addAll(pastEvents.map { createEventData(it) })
                }
                _events.onNext(events)
            }, { _showErrorMessage.onNext(it.message ?: "") })
    }

    /**
     * Shows loading during the request and hides it on success or error.
     */
    private fun fetchEvents(query: String) {
        // Each call replaces the previous search subscription, so only the latest query's
        // results are emitted.
        searchDisposable.set(eventsRepository.searchEvents(query)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _showLoading.onNext(true) }
            .doOnEvent { _, _ ->
                _showLoading.onNext(false)
            }.map { items ->
                analyticsManager.recordSearch(query, items.size)
                // Search results sort by group, then start ascending, then title, unlike the
                // descending order of multi mode.
                eventSearchItems =
                    items.sortedWith(compareBy<EventSearchItem> { it.group }.thenBy { it.start }
                        .thenBy { it.title })
                // Search mode builds no header rows, so every row has isHeader false.
                eventSearchItems.map {
                    EventSearchViewData(
                        it.id, false, it.title, it.dateRange,
                        it.baseUrl, it.thumbnails, it.eventPrivacy
                    )
                }
            }.subscribe({ events ->
                _events.onNext(events)
                // The find-event hint turns on only after a successful search, including one with
                // zero results.
                _showFindEventHint.onNext(true)
            }, {
                _showErrorMessage.onNext(it.message ?: "")
            }))
    }

    /**
     * Same lookup as the non-multi branch; a missing id yields AuthEventData(null).
     */
    private fun handleRequiresAuthForMulti(data: EventSearchViewData) {
        val item = eventSearchItems.firstOrNull { it.id == data.id }
        _navigateToEventAuthEvents.onNext(AuthEventData(item))
    }

    /**
     * Header rows carry empty id and baseUrl, so an id lookup never matches them to an item.
     */
    private fun createHeaderData(title: String): EventSearchViewData {
        return EventSearchViewData(
            id = "", isHeader = true,
            title = title, dateRange = "",
            baseUrl = "", thumbnails = listOf()
        )
    }

    /**
     * Copies the item's fields so that clicks can later route on its privacy and base URL.
     */
    private fun createEventData(eventSearchItem: EventSearchItem): EventSearchViewData {
        return EventSearchViewData(
            id = eventSearchItem.id, isHeader = false,
            title = eventSearchItem.title, dateRange = eventSearchItem.dateRange,
            baseUrl = eventSearchItem.baseUrl, thumbnails = eventSearchItem.thumbnails,
            eventPrivacy = eventSearchItem.eventPrivacy
        )
    }

    /**
     * Maps the use case result to one of three outcomes; only NOT_REQUIRED fetches data itself,
     * while the others wait for the screen to report back.
     */
    private fun checkRegistrationRequired(data: EventSearchViewData) {
        disposables + getRegistrationFormUseCase.checkShowRegistrationForm(data.baseUrl, true)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                when (result) {
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_AUTH -> {
                        _showAuthenticationEvents.onNext(Unit)
                    }
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_REGISTRATION -> {
                        _showRegistrationFormEvents.onNext(Unit)
                    }
                    GetRegistrationFormUseCase.CheckRegistrationResult.NOT_REQUIRED -> {
                        // Fetches initial data for this row's base URL and navigates on success.
                        fetchEventData(data.baseUrl)
                    }
                }
            },
                { _showErrorMessage.onNext(it.message ?: "") }
            )
    }
}
