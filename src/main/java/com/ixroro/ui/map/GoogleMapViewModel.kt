/*
 * Loads the geo map, event strings and sessions for the current event and publishes them together
 * as one MapData. It also turns marker and info-window clicks into one-shot navigation events.
 * Nothing loads until supplyMapType is called. The latest MapData is replayed to any new
 * subscriber. The session screen opens only after a marker click has stored a session, and only on
 * session maps.
 */
package com.ixroro.ui.map

import androidx.lifecycle.ViewModel

import com.ixroro.models.config.EventConfig
import com.ixroro.models.event.EventStrings
import com.ixroro.models.map.GeoMap
import com.ixroro.models.map.MapType
import com.ixroro.models.session.Session
import com.ixroro.network.DeletedEventErrorHandler
import com.ixroro.network.error.NetworkErrorType
import com.ixroro.repositories.assets.GetGeoMapUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.utils.extensions.plus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class GoogleMapViewModel @Inject constructor(
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val getGeoMapUseCase: GetGeoMapUseCase,
    private val getSessionsUseCase: GetSessionsUseCase
) : ViewModel() {
    data class MapData(
        val geoMap: GeoMap,
        val eventStrings: EventStrings,
        val sessionsMap: Map<String, Session>,
        val mapType: MapType,
        val timeZoneId: String?
    )

    /**
     * Stays null until a marker click, which may also reset it to null. The info-window handler
     * reads it.
     */
    var selectedSession: Session? = null
        private set

    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a view that subscribes again gets the last loaded map at once. The two
     * PublishSubjects carry one-shot events that are not replayed.
     */
    private val mapData = BehaviorSubject.create<MapData>()
    private val showSessionScreenEvents = PublishSubject.create<Session>()
    private val navigateToEventSearchEvents = PublishSubject.create<Unit>()

    private var mapType: MapType = MapType.SESSIONS

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeMapData(): Observable<MapData> = mapData.hide()
    fun observeShowSessionScreenEvents(): Observable<Session> = showSessionScreenEvents.hide()
    fun observeNavigateToEventSearchEvents(): Observable<Unit> = navigateToEventSearchEvents.hide()

    /**
     * Each call starts a new fetch. An earlier fetch is not cancelled, so every fetch that
     * finishes emits its own MapData.
     */
    fun supplyMapType(mapType: MapType) {
        this.mapType = mapType
        fetchGeoMap()
    }

    fun handleClusterMarkerClicks(selectedSession: Session?) {
        this.selectedSession = selectedSession
    }

    fun handleClusterInfoWindowClicks() {
        // Only session maps open the session screen
        if (mapType == MapType.SESSIONS) {
            val session = selectedSession
            if (session != null) {
                showSessionScreenEvents.onNext(session)
            }
        }
    }

    private fun fetchGeoMap() {
        // Refreshes only when the use case reports stale data. Any refresh error other than
        // event-deleted is swallowed, so the zip still loads the stored data. An event-deleted
        // error skips the zip and goes straight to the error handler.
        val disposable = (if (fetchEventDataUseCase.needToRefreshData()) {
            fetchEventDataUseCase.refreshEventData()
                .onErrorResumeNext {
                    when (NetworkErrorType.getNetworkErrorType(it)) {
                        is NetworkErrorType.EventDeletedError -> Completable.error(it)
                        else -> Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }).andThen(
            Singles.zip(
                getEventConfigUseCase.getEventConfigForCurrentEvent(),
                getGeoMapUseCase.getGeoMapForCurrentEvent(mapType),
                getSessionsUseCase.getSessionsForCurrentEvent()
            )
        ).subscribeOn(Schedulers.io()).subscribe(
            { (eventConfig, geoMap, sessions) ->
                handleMapFetched(eventConfig, geoMap, sessions)
            },
            DeletedEventErrorHandler(deleteEventDataUseCase, {
                // Once the current event is found deleted, the screen is asked to go back to event
                // search.
                navigateToEventSearchEvents.onNext(Unit)
            })
        )

        disposables + disposable
    }

    private fun handleMapFetched(
        eventConfig: EventConfig,
        geoMap: GeoMap,
        sessions: Map<String, Session>
    ) {
        mapData.onNext(
            MapData(
                geoMap,
                eventConfig.strings,
                sessions,
                mapType,
                eventConfig.useEventTimezoneOrNull()
            )
        )
    }
}
