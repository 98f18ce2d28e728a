/*
 * DataManager imports, refreshes and deletes the locally stored data for the current event and
 * reports progress through two subjects. startInitialDataImport stores the base URL, resets the
 * update timestamps when that URL differs from the stored one, clears filter preferences and then
 * calls refreshEventData. refreshEventData pairs the stored event id with a freshly fetched
 * config, clears people, fetches sessions, people, maps and the custom page in parallel, then
 * saves default filters and config and moves notification subscriptions. currentRefreshDataState
 * and the PrefManager timestamps are state shared between these calls.
 */
package com.ixroro.repositories.data

import com.ixroro.models.config.EventConfig
import com.ixroro.models.config.EventConfigStatus
import com.ixroro.network.error.AppNetworkError
import com.ixroro.network.error.NetworkErrorType
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseNotificationManager
import com.ixroro.repositories.UrlProvider
import com.ixroro.repositories.assets.GetCustomPageUseCase
import com.ixroro.repositories.assets.GetGeoMapUseCase
import com.ixroro.repositories.assets.ModifyCustomPageUseCase
import com.ixroro.repositories.assets.ModifyGeoMapUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.config.ModifyEventConfigUseCase
import com.ixroro.repositories.person.GetPersonUseCase
import com.ixroro.repositories.person.ModifyPersonUseCase
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase
import com.ixroro.repositories.preferences.ModifyUserPreferencesUseCase
import com.ixroro.repositories.session.GetCustomFieldsUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.repositories.session.GetUserSessionsUseCase
import com.ixroro.repositories.session.ModifySessionsUseCase
import com.ixroro.repositories.session.ModifyUserSessionsUseCase
import com.ixroro.repositories.user.ModifyUserUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DataManager @Inject constructor(
        private val accountManager: AccountManager,
        private val notificationManager: BaseNotificationManager,
        private val prefManager: PrefManager,
        private val urlProvider: UrlProvider,

        internal val getCustomFieldsUseCase: GetCustomFieldsUseCase,
        private val getCustomPageUseCase: GetCustomPageUseCase,
        private val modifyCustomPageUseCase: ModifyCustomPageUseCase,

        private val getEventConfigUseCase: GetEventConfigUseCase,
        private val modifyEventConfigUseCase: ModifyEventConfigUseCase,

        private val getGeoMapUseCase: GetGeoMapUseCase,
        private val modifyGeoMapUseCase: ModifyGeoMapUseCase,

        private val getPersonUseCase: GetPersonUseCase,
        private val modifyPersonUseCase: ModifyPersonUseCase,

        private val getSessionsUseCase: GetSessionsUseCase,
        private val modifySessionsUseCase: ModifySessionsUseCase,
        private val getUserSessionsUseCase: GetUserSessionsUseCase,
        private val modifyUserSessionsUseCase: ModifyUserSessionsUseCase,

        private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
        private val modifyUserPreferencesUseCase: ModifyUserPreferencesUseCase,
        internal val modifyFilterPreferencesUseCase: ModifyFilterPreferencesUseCase,
        private val modifyUserUseCase: ModifyUserUseCase
) {

    /**
     * Emits IN_PROGRESS when a refresh is subscribed and COMPLETED when it ends. Being a
     * PublishSubject, it does not replay, so a late observer misses states emitted before it
     * subscribed.
     */
    private val refreshDataEvents = PublishSubject.create<RefreshDataState>()
    private val dataDeletedEvents = PublishSubject.create<Unit>()
    /**
     * Stays null until the first refresh is subscribed. refreshEventData reads it when the
     * Completable is built, but it is set only when that Completable is subscribed.
     */
    private var currentRefreshDataState: RefreshDataState? = null

    enum class RefreshDataState { IN_PROGRESS, COMPLETED }

    /**
     * hide() keeps callers from casting the result back to the subject and emitting into it.
     */
    fun observeRefreshDataEvents(): Observable<RefreshDataState> =
            refreshDataEvents.hide()

    fun observeDataDeletedEvents(): Observable<Unit> =
            dataDeletedEvents.hide()

    /**
     * shouldClearDataForVersion is read when this method is called, not on subscription. The
     * current user is deleted only after deleteData completes, and an error in deleteData skips
     * it.
     */
    fun deleteDataForVersionIfNeeded(): Completable =
            if (prefManager.shouldClearDataForVersion()) {
                deleteData().andThen(modifyUserUseCase.deleteCurrentUser())
            } else {
                Completable.complete()
            }

    /**
     * mergeArray subscribes to all deletions at once. If any of them fails, the merged Completable
     * errors and doOnComplete never runs, so the token is not reset and no deletion event is sent.
     */
    fun deleteData(): Completable =
            Completable.mergeArray(
                    modifyEventConfigUseCase.deleteEventConfigForCurrentEvent(),
                    modifyGeoMapUseCase.deleteSessionsGeoMapForCurrentEvent(),
                    modifyGeoMapUseCase.deleteVenuesGeoMapForCurrentEvent(),
                    modifyCustomPageUseCase.deleteCustomPageForCurrentEvent(),
                    modifyPersonUseCase.removePeopleForCurrentEvent(),
                    modifySessionsUseCase.deleteSessionsForCurrentEvent(),
                    modifyUserSessionsUseCase.deleteUserSessionsForCurrentEvent(),
                    modifyFilterPreferencesUseCase.deleteFilterPreferencesForCurrentEvent(),
                    modifyUserPreferencesUseCase.deleteUserPreferences()
            ).doOnComplete {
                prefManager.passwallToken = ""

                // Observers hear of the deletion only after every deletion above has completed and
                // the token has been reset.
                dataDeletedEvents.onNext(Unit)
            }

    /**
     * The URL is saved at call time, before any subscription, so it stays stored even if the
     * returned Single fails or is never subscribed.
     */
    fun fetchEventConfig(url: String): Single<EventConfig> {
        urlProvider.saveBaseUrlForCurrentEvent(url)
        return fetchConfig()
    }

    /**
     * A blank url means "reuse the stored base URL". Example: stored "a" and url "" gives baseUrl
     * "a", so the timestamps are kept. Stored "a" and url "b" resets both timestamps to 0.
     */
    fun startInitialDataImport(url: String = ""): Completable {
        val baseUrl = if (url.isBlank()) {
            urlProvider.getBaseUrlForCurrentEvent()
        } else {
            url
        }

        // The comparison must happen before the save below. Resetting lastUpdateTime to 0 makes
        // shouldCacheBeRefreshed return true. Resetting lastModifiedTime to 0 makes
        // fetchCustomPage send 0.
        if (urlProvider.getBaseUrlForCurrentEvent() != baseUrl) {
            prefManager.lastUpdateTime = 0
            prefManager.lastModifiedTime = 0
        }

        urlProvider.saveBaseUrlForCurrentEvent(baseUrl)
        // Filter preferences are cleared first so the refresh writes fresh defaults from the new
        // config through saveDefaultFilterPreferencesForEvent.
        return modifyFilterPreferencesUseCase.deleteFilterPreferencesForCurrentEvent()
                .andThen(refreshEventData())
    }

    fun refreshEventData(): Completable {
        // While a refresh is running, the caller gets an already completed Completable and no
        // second refresh starts.
        if (currentRefreshDataState == RefreshDataState.IN_PROGRESS) {
            return Completable.complete()
        }

        // previousEventId is the event id stored before this refresh; saveConfig uses it to decide
        // whether to drop the old notification topic. Any error in the chain is mapped to its
        // NetworkErrorType when one is recognised and is otherwise passed on unchanged.
        return Singles.zip(getUserPreferencesUseCase.getCurrentEventId(), fetchConfig())
                .doOnSubscribe {
                    currentRefreshDataState = RefreshDataState.IN_PROGRESS
                    refreshDataEvents.onNext(RefreshDataState.IN_PROGRESS)
                }
                .flatMap { (previousEventId, config) ->
                    val hasConfigChanged = EventConfigStatus.fromString(config.status) !is EventConfigStatus.Unchanged

                    // These are cold Completables and do nothing until the merge below subscribes
                    // them. The two maps are requested only when the config status is not
                    // Unchanged.
                    val geoMap = fetchSessionsGeoMap(config, hasConfigChanged)
                    val venueGeoMap = fetchVenueGeoMap(config, hasConfigChanged)
                    val customPage = fetchCustomPage(config)
                    val mySessions = fetchMySessions()
                    val sessions = fetchSessions()
                    val speakers = getPersonUseCase.fetchAllPeopleForCurrentEvent()

                    // People are removed before any of the parallel fetches starts, and the first
                    // fetch error fails the whole merge.
                    modifyPersonUseCase.removePeopleForCurrentEvent()
                            .andThen(
                                    Completable.mergeArray(geoMap, venueGeoMap, customPage, mySessions, sessions, speakers)
                            ).toSingle { previousEventId to config }
                }
                .flatMapCompletable { (previousEventId, config) ->
                    Completable.mergeArray(getCustomFieldsUseCase.getCustomFieldsForCurrentEvent()
                            .flatMapCompletable { customFields ->
                                modifyFilterPreferencesUseCase.saveDefaultFilterPreferencesForEvent(
                                        config,
                                        customFields)
                            }, saveConfig(previousEventId, config))
                }
                .onErrorResumeNext { ex ->
                    Completable.error(NetworkErrorType.getNetworkErrorType(ex) ?: ex)
                }
                .doOnEvent {
                    // doOnEvent runs on completion and on error alike, so a failed refresh also
                    // sets COMPLETED and a later call can start a new refresh.
                    currentRefreshDataState = RefreshDataState.COMPLETED
                    refreshDataEvents.onNext(RefreshDataState.COMPLETED)
                }
    }

    /**
     * Example: lastUpdateTime 1,000,000 ms gives a threshold of 1,000,000 + 7,200,000 = 8,200,000.
     * The method returns true once the clock passes that. With lastUpdateTime 0, it is true
     * straight away.
     */
    fun shouldCacheBeRefreshed(): Boolean =
            prefManager.lastUpdateTime + TimeUnit.HOURS.toMillis(2) < System.currentTimeMillis()

    /**
     * The error is only logged here and still reaches the subscriber.
     */
    private fun fetchConfig(): Single<EventConfig> =
            getEventConfigUseCase.fetchEventConfigForCurrentEvent()
                    .doOnError { Timber.e(it, "DataManager - failed to fetch config") }

    /**
     * It is called inside flatMapCompletable, after all fetches have succeeded. lastUpdateTime is
     * therefore stamped at that point, before the returned Completable is subscribed.
     */
    internal fun saveConfig(previousEventId: String, newEventConfig: EventConfig): Completable {
        val hasConfigChanged = EventConfigStatus.fromString(newEventConfig.status) !is EventConfigStatus.Unchanged

        prefManager.lastUpdateTime = System.currentTimeMillis()

        // A changed config stores its base URL and lastModified and is passed on as is. An
        // unchanged config is read back from local storage instead.
        val fetchConfig = if (hasConfigChanged) {
            Single.fromCallable {
                urlProvider.saveBaseUrlForCurrentEvent(newEventConfig.baseUrl)
                prefManager.lastModifiedTime = newEventConfig.lastModified
                newEventConfig
            }
        } else {
            getEventConfigUseCase.getEventConfigForCurrentEvent()
        }

        return fetchConfig.doOnSuccess { config ->
            if (!previousEventId.isBlank() && config.eventId != previousEventId) {
                notificationManager.unsubscribeFromNotificationTopicWithId(previousEventId)
            }

            notificationManager.subscribeToNotificationTopicWithId(config.eventId)
        }.ignoreElement()
    }

    /**
     * The config is saved only after this fetch, so the request carries the previous
     * lastModifiedTime, which is 0 after a base URL change.
     */
    private fun fetchCustomPage(eventConfig: EventConfig): Completable =
            if (eventConfig.showCustomPage) {
                getCustomPageUseCase.fetchCustomPage(
                        eventConfig.eventId,
                        prefManager.lastModifiedTime)
                        .doOnError { Timber.e(it, "DataManager - failed to fetch custom page") }
            } else {
                Completable.complete()
            }

    /**
     * The map is fetched only when the config changed and showGeoMap is set. Otherwise this
     * completes at once.
     */
    private fun fetchSessionsGeoMap(eventConfig: EventConfig, hasConfigChanged: Boolean): Completable =
            if (hasConfigChanged && eventConfig.showGeoMap) {
                getGeoMapUseCase.fetchSessionsGeoMapForEvent(eventConfig.eventId)
                        .doOnError { Timber.e(it, "DataManager - failed to fetch sessions map") }
            } else {
                Completable.complete()
            }

    /**
     * This follows the same rule as the sessions map and fetches the venues map instead.
     */
    private fun fetchVenueGeoMap(eventConfig: EventConfig, hasConfigChanged: Boolean): Completable =
            if (hasConfigChanged && eventConfig.showGeoMap) {
                getGeoMapUseCase.fetchVenuesGeoMapForEvent(eventConfig.eventId)
                        .doOnError { Timber.e(it, "DataManager - failed to fetch venues map") }
            } else {
                Completable.complete()
            }

    // Sessions are refetched on every refresh: they carry the per-session person roles, which
    // removePeopleForCurrentEvent clears each time.
    private fun fetchSessions(): Completable =
            getSessionsUseCase.fetchSessionsForCurrentEvent()
                    .doOnError { Timber.e(it, "DataManager - failed to fetch sessions") }

    private fun fetchMySessions(): Completable =
            if (accountManager.isSignedIn()) {
                // The error is logged before the filter below, so a 403 is still logged. Any other
                // error fails the refresh. Users who are not signed in skip this fetch.
                getUserSessionsUseCase.fetchUserSessionsForCurrentEvent()
                        .doOnError { Timber.e(it, "DataManager - failed to fetch my sessions") }
                        .onErrorResumeNext { ex: Throwable ->
                            // a 403 response from the backend is ignored
                            if (ex is AppNetworkError.NetworkError && ex.errorCode == 403) {
                                Completable.complete()
                            } else {
                                Completable.error(ex)
                            }
                        }
            } else {
                Completable.complete()
            }
}
