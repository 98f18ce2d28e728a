/*
 * Loads the event config and custom page for the info screen and exposes the result, a loading
 * flag, error messages and event-search requests as observable streams. Construction chooses a
 * path: either refresh the event data first, or zip the config and page immediately. Both paths
 * end in notifyConfigFetched. The subscriptions are tied to disposables, which onCleared disposes.
 */
package com.ixroro.ui.info

import androidx.lifecycle.ViewModel

import com.ixroro.models.CustomPage
import com.ixroro.models.config.EventConfig
import com.ixroro.network.DeletedEventErrorHandler
import com.ixroro.repositories.assets.GetCustomPageUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class InfoActivityViewModel @Inject constructor(private val getEventConfigUseCase: GetEventConfigUseCase,
                                                private val deleteEventDataUseCase: DeleteEventDataUseCase,
                                                private val fetchEventDataUseCase: FetchEventDataUseCase,
                                                private val getCustomPageUseCase: GetCustomPageUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubjects replay their latest value, so an observer that subscribes after loading
     * still receives the data and the loading state.
     */
    private val infoData: BehaviorSubject<InfoData> = BehaviorSubject.create()

    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * PublishSubjects only reach current subscribers, so an event emitted while nobody observes is
     * lost.
     */
    private val errorMessageEvents: PublishSubject<String> = PublishSubject.create()
    private val showEventSearchEvents: PublishSubject<Unit> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * hide() stops observers from casting the stream back to a subject and pushing values into it.
     */
    fun observeInfoData(): Observable<InfoData> = infoData.hide()

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()

    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()

    fun observeShowEventSearchEvents(): Observable<Unit> = showEventSearchEvents.hide()

    init {
        if (fetchEventDataUseCase.needToRefreshData()) {
            refreshData()
        } else {
            // zip waits for both Singles. If either fails, the error's message, or "" when it has
            // none, goes to errorMessageEvents and no InfoData is emitted.
            disposables + Singles.zip(getEventConfigUseCase.getEventConfigForCurrentEvent(), getCustomPageUseCase.getCustomPageForCurrentEvent())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ (config, page) ->
                        notifyConfigFetched(config, page.readValue())
                    }, { error -> errorMessageEvents.onNext(error.message.orEmpty()) })
        }
    }

    /**
     * Loading is set true on subscription and false by doOnEvent, which fires on both success and
     * error, so the flag is always reset. This holds even when refreshEventData itself fails,
     * because that error also passes through doOnEvent.
     */
    private fun refreshData() {
        disposables + fetchEventDataUseCase.refreshEventData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .andThen(Singles.zip(getEventConfigUseCase.getEventConfigForCurrentEvent(), getCustomPageUseCase.getCustomPageForCurrentEvent()))
                .doOnEvent { _, _ -> showLoading.onNext(false) }
                .subscribe({ (config, page) ->
                    notifyConfigFetched(config, page.readValue())
                },
                        DeletedEventErrorHandler(
                                deleteEventDataUseCase = deleteEventDataUseCase,
                                deletedEventBehavior = { showEventSearchEvents.onNext(Unit) },
                                onOtherErrorBehavior = { error -> errorMessageEvents.onNext(error?.message.orEmpty()) }))
    }

    /**
     * The page is kept only when the config allows it. For example, if showCustomPage is false,
     * customPage is null even when a page was loaded.
     */
    private fun notifyConfigFetched(eventConfig: EventConfig, page: CustomPage?) {
        infoData.onNext(InfoData(
                eventConfig,
                page.takeIf { eventConfig.showCustomPage })
        )
    }

    data class InfoData(val eventConfig: EventConfig, val customPage: CustomPage?)
}
