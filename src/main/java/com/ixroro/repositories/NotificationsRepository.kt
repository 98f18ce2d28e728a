/*
 * Fetches notifications from the API and turns each network record into the app's Notification
 * model, delivered as a single list through an RxJava Single.
 */
package com.ixroro.repositories

import com.ixroro.models.Notification
import com.ixroro.network.notification.NetworkNotification
import com.ixroro.network.notification.NotificationsApi
import io.reactivex.Single
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
        private val notificationsApi: NotificationsApi
) {

    fun fetchNotifications(): Single<List<Notification>> =
            notificationsApi.fetchNotifications().map {
                // A null result list gives an empty list rather than an error; ids and dates that
                // fail to parse become 0, and a dateSent of "12" becomes 12000.
                it.result?.map { networkNotification ->
                    networkNotification.toNotification()
                } ?: emptyList()
            }

    // dateSent is delivered in seconds; the model stores milliseconds
    private fun NetworkNotification.toNotification(): Notification =
            Notification(
                    id = id.toLongOrNull() ?: 0,
                    messageId = messageId,
                    dateSent = 1000 * (dateSent.toLongOrNull() ?: 0),
                    title = title,
                    body = body
            )
}
