/*
 * Decides where the splash screen goes next and publishes that choice on subjects the UI observes.
 * The remote force-update rule is checked first. The data step then clears stale data, reads the
 * stored event config, and may fetch the event list before picking one navigation outcome.
 * supplyData must run first because the data step reads appType, which supplyData sets;
 * handleAppUpdated reruns only the data step. Loading state is a BehaviorSubject, so a new
 * observer gets the latest value. The other subjects are PublishSubjects, which drop anything
 * emitted while no one is subscribed.
 */
package com.ixroro.ui.splash

import androidx.lifecycle.ViewModel
import com.ixroro.EventDetailsProvider
import com.ixroro.models.config.AppType
import com.ixroro.models.config.EventConfig
import com.ixroro.models.config.ForceUpdateData
import com.ixroro.models.config.ForceUpdateType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DataManager
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.data.GetRemoteConfigUseCase
import com.ixroro.repositories.event.EventsRepository
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.plus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SplashViewModel @Inject constructor(
        private val dataManager: DataManager,
        private val eventDetailsProvider: EventDetailsProvider,
        private val eventsRepository: EventsRepository,
        private val getEventConfigUseCase: GetEventConfigUseCase,
        private val fetchEventDataUseCase: FetchEventDataUseCase,
        private val getRemoteConfigUseCase: GetRemoteConfigUseCase
): ViewModel() {

    /**
     * Holds the data-step subscription so that onCleared can dispose it when the ViewModel goes
     * away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reading this before supplyData has set it throws UninitializedPropertyAccessException, for
     * example if handleAppUpdated is called first.
     */
    private lateinit var appType: AppType

    private val showLoading = BehaviorSubject.create<Boolean>()
    private val forceUpdateEvents = PublishSubject.create<ForceUpdateData>()
    private val errorMessageEvents = PublishSubject.create<String>()
    private val showEventDiscoveryEvents = PublishSubject.create<Unit>()
    private val showEventSearchEvents = PublishSubject.create<Unit>()
    private val showEventAuthEvents = PublishSubject.create<EventSearchItem>()
    private val showScheduleEvents = PublishSubject.create<Unit>()

    /**
     * Outcome of the event lookup, carried through the chain in a pair with an optional event and
     * mapped to a subject in handleDataFetchedAction.
     */
    enum class Action {
        SHOW_EVENT_AUTH,
        SHOW_EVENT_SEARCH,
        SHOW_EVENT_SCHEDULE
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeForceUpdateEvents(): Observable<ForceUpdateData> = forceUpdateEvents.hide()
    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()
    fun observeShowEventDiscoveryEvents(): Observable<Unit> = showEventDiscoveryEvents.hide()
    fun observeShowEventSearchEvents(): Observable<Unit> = showEventSearchEvents.hide()
    fun observeShowEventAuthEvents(): Observable<EventSearchItem> = showEventAuthEvents.hide()
    fun observeShowScheduleEvents(): Observable<Unit> = showScheduleEvents.hide()

    fun supplyData(appType: AppType,
                   appVersionCode: Int) {
        this.appType =
                appType

        // If the fetch succeeds and the update type is REQUIRED or RECOMMENDED, the flow stops
        // after emitting forceUpdateEvents and resumes only through handleAppUpdated. Any other
        // type, or a failed fetch, goes straight to the data step.
        getRemoteConfigUseCase.fetchConfig({
            val forceUpdateData = getRemoteConfigUseCase.getForceUpdateData(appVersionCode)

            when (forceUpdateData.type) {
                ForceUpdateType.REQUIRED,
                ForceUpdateType.RECOMMENDED -> {
                    forceUpdateEvents.onNext(forceUpdateData)
                }

                else -> {
                    fetchAppList()
                }
            }
        }, {
            fetchAppList()
        })
    }

    fun handleAppUpdated() {
        fetchAppList()
    }

    private fun fetchAppList() {
        // The conditional data deletion must complete before the config read starts, and all of
        // this work runs on the io scheduler.
        disposables + dataManager.deleteDataForVersionIfNeeded()
                .andThen(getEventConfigUseCase
                        .getEventConfigForCurrentEventOptional())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .filter {
                    // A stored config sends the user to the schedule, and GLOBAL without a config
                    // sends them to discovery. Returning false in either case completes the Maybe
                    // empty, so the later steps are skipped. Only SINGLE or MULTI without a config
                    // reach the event list.
                    if (goStraightToSchedule(appType,
                                    it.readValue())) {
                        showScheduleEvents.onNext(Unit)
                    }
                    else if (appType == AppType.GLOBAL) {
                        showEventDiscoveryEvents.onNext(Unit)
                    }
                    else {
                        return@filter true
                    }
                    return@filter false
                }
                .flatMap {
                    // The event list is fetched for the id supplied by eventDetailsProvider.
                    eventsRepository.fetchEventsList(eventDetailsProvider.eventId)
                            .toMaybe()
                }
                .flatMap {
                    when {
                        // MULTI always goes to search, paired with null because no single event
                        // applies.
                        appType == AppType.MULTI -> Maybe.just(Action.SHOW_EVENT_SEARCH to null)

                        else -> {
                            val currentEvent = when {
                                // If current is empty, the first past event is used instead. If
                                // both lists are empty, first() throws NoSuchElementException,
                                // which ends in the error handler below.
                                it.current.isNotEmpty() -> it.current.first()
                                else -> it.past.first()
                            }

                            when {
                                // Either privacy flag routes to auth with this event. Otherwise
                                // the initial data is downloaded from the event's baseUrl, and the
                                // schedule is chosen only after that Completable finishes.
                                currentEvent.eventPrivacy.requiresPasswall
                                        || currentEvent.eventPrivacy.requiresLogin -> {
                                    Maybe.just(Action.SHOW_EVENT_AUTH to currentEvent)
                                }

                                else -> {
                                    fetchEventData(currentEvent.baseUrl)
                                            .toSingle { Action.SHOW_EVENT_SCHEDULE to null }
                                            .toMaybe()
                                }
                            }
                        }
                    }
                }
                .doOnEvent { _, _ ->
                    showLoading.onNext(false)
                }
                .subscribe({
                    handleDataFetchedAction(it.first, it.second)
                }, {
                    // Any failure in the chain is logged and replaced by one fixed user-facing
                    // message.
                    Logger.logError(it)
                    errorMessageEvents.onNext("Ran in to an issue trying to get event information." +
                            " Please quit the app and try again.")
                })
    }

    private fun fetchEventData(url: String): Completable =
            fetchEventDataUseCase.fetchInitialEventData(url)

    /**
     * Each app type applies the same test, so the result depends only on whether a config exists.
     */
    private fun goStraightToSchedule(appType: AppType,
                                     config: EventConfig?): Boolean =
            when (appType) {
                AppType.SINGLE -> config != null
                AppType.MULTI -> config != null
                AppType.GLOBAL -> config != null
            }

    private fun handleDataFetchedAction(action: Action,
                                        event: EventSearchItem?) {
        when (action) {
            Action.SHOW_EVENT_AUTH -> {
                // In the chain, SHOW_EVENT_AUTH is always paired with a non-null event; a null
                // event here emits nothing.
                if (event != null) {
                    showEventAuthEvents.onNext(event)
                }
            }
            Action.SHOW_EVENT_SEARCH -> {
                showEventSearchEvents.onNext(Unit)
            }
            Action.SHOW_EVENT_SCHEDULE -> {
                showScheduleEvents.onNext(Unit)
            }
        }
    }

}
