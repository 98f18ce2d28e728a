/*
 * Loads the discovery sections, gives each event a short-date range label, and turns event clicks
 * into navigation, sign-in or registration prompts. Section lists are cached by section order so a
 * click can look up its item. The click is kept in selectedEvent for the later registration
 * callbacks, so handleEventClicked must run before handleRegistrationFormCompleted. Results reach
 * the screen through hidden subjects: the latest sections and loading flag are kept for new
 * subscribers, while errors and navigation are one-shot events.
 */
package com.ixroro.ui.event.discovery

import androidx.lifecycle.ViewModel
import com.ixroro.models.event.EventDiscoverySection
import com.ixroro.models.event.EventSearchItem
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.ModifyEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.event.GetDiscoveryEventsUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EventDiscoveryViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val modifyEventConfigUseCase: ModifyEventConfigUseCase,
    private val getDiscoveryEventsUseCase: GetDiscoveryEventsUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase,
    private val analyticsRecorder: BaseAnalyticsRecorder,
    private val timeBuilder: TimeBuilder,
) : ViewModel() {

    /**
     * Every subscription is added here and cancelled in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Filled by associate, so if two sections share an order, the later section's list replaces
     * the earlier one.
     */
    private var eventSearchItems: Map<Int, List<EventSearchItem>> = emptyMap()
    /**
     * Reading this before any click throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedEvent: EventSearchItem

    /**
     * New subscribers get the most recent value at once, so a screen that subscribes late still
     * gets the loaded sections and loading state.
     */
    private val discoverySections: BehaviorSubject<List<EventDiscoverySection>> = BehaviorSubject.create()
    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Only subscribers present at emission receive these, so an event emitted while nothing
     * observes is lost.
     */
    private val errorMessageEvents: PublishSubject<String> = PublishSubject.create()

    private val navigateToEventAuthEvents: PublishSubject<EventSearchItem> = PublishSubject.create()
    private val navigateToEventEvents: PublishSubject<Unit> = PublishSubject.create()
    private val showAuthenticationEvents: PublishSubject<Unit> = PublishSubject.create()
    private val showRegistrationFormEvents: PublishSubject<Unit> = PublishSubject.create()

    init {
        // The load starts as soon as the view model is built, before any observer subscribes.
        fetchDiscoveryLists()
    }

    private fun fetchDiscoveryLists() {
        // Loading turns on at subscribe, and doOnEvent turns it off after either success or error.
        // Each item's dateRange is rebuilt from its start and end. A failure whose message is null
        // is reported as an empty string.
        disposables.plus(
            getDiscoveryEventsUseCase.getDiscoveryEvents()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .map { sections ->
                    sections.map { section ->
                        section.copy(
                            events = section.events.map { item ->
                                item.copy(
                                    dateRange = timeBuilder.buildDisplayTimeForTimeRange(
                                        item.start,
                                        item.end,
                                        dateFormat = TimeBuilder.Format.RANGE_SHORT_DATE
                                    )
                                )
                            }
                        )
                    }
                }
                .doOnEvent { _, _ ->
                    showLoading.onNext(false)
                }
                .subscribe({
                    // Stored before emitting so that clicks on the newly shown sections find their
                    // lists by section order.
                    eventSearchItems = it.associate { section -> section.order to section.events }
                    discoverySections.onNext(it)
                }, { error ->
                    errorMessageEvents.onNext(error.message.orEmpty())
                })
        )
    }

    /**
     * The single-argument doOnEvent hides loading on completion or error. Navigation is emitted
     * only when the fetch completes without error.
     */
    private fun fetchEventData(baseUrl: String) {
        disposables.plus(
            fetchEventDataUseCase.fetchInitialEventData(baseUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .doOnEvent { showLoading.onNext(false) }
                .subscribe({
                    navigateToEventEvents.onNext(Unit)
                }, { error ->
                    errorMessageEvents.onNext(error.message.orEmpty())
                })
        )
    }

    /**
     * No loading indicator is shown for this check. Only the three listed results lead anywhere,
     * and any other result is ignored.
     */
    private fun checkRegistrationRequired(data: EventSearchItem, requireAuth: Boolean) {
        disposables.plus(
            getRegistrationFormUseCase.checkShowRegistrationForm(data.baseUrl, true)
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    when (result) {
                        GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_AUTH ->
                            showAuthenticationEvents.onNext(Unit)
                        GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_REGISTRATION ->
                            showRegistrationFormEvents.onNext(Unit)
                        // Only this branch continues the flow here. The auth and registration
                        // branches wait for the screen to call back into the completion handlers.
                        GetRegistrationFormUseCase.CheckRegistrationResult.NOT_REQUIRED ->
                            fetchEventData(data.baseUrl)
                        else -> {}
                    }
                }, { error ->
                    errorMessageEvents.onNext(error.message.orEmpty())
                })
        )
    }

    // region Observables
    fun observeDiscoverySections(): Observable<List<EventDiscoverySection>> {
        // hide() hands out a plain Observable, so callers cannot cast it back to a subject and
        // emit into it.
        return discoverySections.hide()
    }

    fun observeShowLoading(): Observable<Boolean> {
        return showLoading.hide()
    }

    fun observeErrorMessageEvents(): Observable<String> {
        return errorMessageEvents.hide()
    }

    fun observeNavigateToEventAuthEvents(): Observable<EventSearchItem> {
        return navigateToEventAuthEvents.hide()
    }

    fun observeNavigateToEventEvents(): Observable<Unit> {
        return navigateToEventEvents.hide()
    }

    fun observeShowAuthenticationEvents(): Observable<Unit> {
        return showAuthenticationEvents.hide()
    }

    fun observeShowRegistrationFormEvents(): Observable<Unit> {
        return showRegistrationFormEvents.hide()
    }
    // endregion

    override fun onCleared() {
        // Disposing cancels any use case still running, so nothing is emitted after the view model
        // is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun handleEventClicked(data: EventSearchItem, listOrder: Int) {
        // Kept so handleRegistrationFormCompleted can reuse this event's baseUrl.
        this.selectedEvent = data
        // listOrder is the clicked section's order. The group falls back to an empty string when
        // the id isn't found in that section.
        val item = eventSearchItems[listOrder]?.find { it.id == data.id }
        analyticsRecorder.recordEvent(
            "discovery_search_selection",
            data.id,
            "interaction",
            listOf("group" to (item?.group ?: ""))
        )
        // Example: an event that needs only login counts as private when the user is signed out,
        // and not private once they are signed in.
        val isPrivate = data.eventPrivacy.isPrivateEvent ||
                data.eventPrivacy.requiresPasswall ||
                (data.eventPrivacy.requiresLogin && !accountManager.isSignedIn())
        if (isPrivate) {
            // The cached item is emitted, not data. If the id is missing from that section,
            // nothing is emitted and the click has no effect.
            item?.let { navigateToEventAuthEvents.onNext(it) }
        } else {
            checkRegistrationRequired(data, requireAuth = isPrivate)
        }
    }

    fun handleAuthAndRegistrationCompleted() {
        // Navigates directly without calling fetchEventData.
        navigateToEventEvents.onNext(Unit)
    }

    fun handleRegistrationFormCompleted() {
        // Needs selectedEvent to have been set by an earlier handleEventClicked.
        fetchEventData(selectedEvent.baseUrl)
    }

    fun handleRegistrationFormCancelled() {
        // Both success and failure only hide loading. A failed delete is not sent to
        // errorMessageEvents.
        disposables.plus(
            modifyEventConfigUseCase.deleteEventConfigForCurrentEvent()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .subscribe({
                    showLoading.onNext(false)
                }, {
                    showLoading.onNext(false)
                })
        )
    }
}
