/*
 * Fetches the current event's notifications, logging any failure and then turning it, via
 * transformErrorToMessage, into a user-facing retry message.
 */
package com.ixroro.repositories

import com.ixroro.models.Notification
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.extensions.logError
import io.reactivex.Single
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(
        private val notificationsRepository: NotificationsRepository
) {

    fun getAllNotificationsForCurrentEvent(): Single<List<Notification>> =
            notificationsRepository
                    .fetchNotifications()
                    .logError()
                    .transformErrorToMessage("There was an error fetching notifications. Please try again")
}
