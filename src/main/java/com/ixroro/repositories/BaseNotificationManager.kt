/*
 * Contract for joining and leaving notification topics by id, and clearing shown notifications.
 */
package com.ixroro.repositories

interface BaseNotificationManager {
    fun subscribeToNotificationTopicWithId(id: String)
    fun unsubscribeFromNotificationTopicWithId(id: String)
    fun dismissAllNotifications()
}
