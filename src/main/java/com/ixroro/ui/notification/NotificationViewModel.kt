/*
 * Backs a notification screen by loading the current event's config into a banner and the event's
 * notifications into display items, each exposed as a read-only Rx stream. Construction starts
 * both loads on the IO scheduler, and refreshNotifications dismisses posted notifications before
 * loading again. All subscriptions go into one CompositeDisposable that onCleared disposes. The
 * behavior subjects replay the latest banner, list and loading state to new observers, while error
 * messages reach only current observers.
 */
package com.ixroro.ui.notification

import androidx.lifecycle.ViewModel

import com.ixroro.models.Notification
import com.ixroro.models.config.EventConfig
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.BaseNotificationManager
import com.ixroro.repositories.GetNotificationsUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class NotificationViewModel @Inject constructor(
            private val notificationManager: BaseNotificationManager,
            private val prefManager: PrefManager,
            private val getEventConfigUseCase: GetEventConfigUseCase,
            private val getNotificationsUseCase: GetNotificationsUseCase,
            private val timeBuilder: TimeBuilder) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val bannerData = BehaviorSubject.create<BannerData>()
    private val notifications = BehaviorSubject.create<List<NotificationData>>()
    private val showLoading = BehaviorSubject.create<Boolean>()
    private val errorMessageEvents = PublishSubject.create<String>()

    init {
        // Config errors are ignored, so no banner is emitted if the config fails to load.
        disposables + getEventConfigUseCase.getEventConfigForCurrentEvent()
                .subscribeOn(Schedulers.io())
                .subscribe({ this.getBannerUrl(it) }, {})

        fetchNotifications()
    }

    /**
     * Disposing ends in-flight loads, so they cannot push into the subjects after clearing.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeBannerData(): Observable<BannerData> =
            bannerData.hide()
    fun observeNotifications(): Observable<List<NotificationData>> =
            notifications.hide()
    fun observeShowLoading(): Observable<Boolean> =
            showLoading.hide()
    fun observeErrorMessageEvents(): Observable<String> =
            errorMessageEvents.hide()

    fun refreshNotifications() {
        notificationManager.dismissAllNotifications()
        fetchNotifications()
    }

    private fun fetchNotifications() {
        // No observeOn is applied, so results and loading states are emitted on an IO thread and
        // observers must switch threads for UI work.
        disposables + getNotificationsUseCase.getAllNotificationsForCurrentEvent()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .map { it.map { notification ->
                    NotificationData(
                            notification = notification,
                            displayTime = timeBuilder.buildDisplayDateFromTime(notification.dateSent, null, TimeBuilder.Format.DATE_LONG_WITH_TIME))
                } }
                .doOnEvent { _, _ -> showLoading.onNext(false) }
                .subscribe({
                    // A successful load clears the stored hasNotification flag before the list is
                    // published.
                    prefManager.hasNotification = false
                    notifications.onNext(it)
                }, {
                    // A throwable without a message becomes an empty-string event.
                    errorMessageEvents.onNext(it.message.orEmpty())
                })
    }

    /**
     * Emits the config's banner URL and title together as one BannerData.
     */
    private fun getBannerUrl(eventConfig: EventConfig) =
            bannerData.onNext(BannerData(
                    bannerUrl = eventConfig.bannerUrl,
                    title = eventConfig.title))

    data class BannerData(
            val bannerUrl: String,
            val title: String
    )
    data class NotificationData(
            val notification: Notification,
            val displayTime: String
    )
}
