package com.ixroro.manager

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import com.ixroro.R
import com.ixroro.models.config.AppType
import com.ixroro.repositories.BaseNotificationManager
import timber.log.Timber

/**
 * Android implementation of BaseNotificationManager that uses Firebase Cloud Messaging topics
 * named "event_announcement_<id>", one per event id.
 */
class NotificationManager(private val context: Context) : BaseNotificationManager {
    init {
        //If its supported, create the notification channel
        if (supportsNotifications()) {
            // Runs once per instance; re-creating an existing channel with the same id leaves its
            // user-changed settings in place.
            createNotificationChannel()
        }
    }

    /**
     * The topic name is built from the raw id, so subscribe and unsubscribe must be passed the
     * same id string to reach the same topic.
     */
    override fun subscribeToNotificationTopicWithId(id: String) {
        if (supportsNotifications()) {
            //Enable auto-generation of FCM registration tokens
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            subscribeToNotificationTopic("event_announcement_$id")
        }
    }

    /**
     * Auto-init is switched on here too, so unsubscribing may still cause a registration token to
     * be generated.
     */
    override fun unsubscribeFromNotificationTopicWithId(id: String) {
        if (supportsNotifications()) {
            //Enable auto-generation of FCM registration tokens
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            unsubscribeFromNotificationTopic("event_announcement_$id")
        }
    }

    /**
     * Cancels every notification this app has posted, not only topic messages; a null or
     * unexpected service is ignored.
     */
    override fun dismissAllNotifications() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager)?.cancelAll()
    }

    private fun unsubscribeFromNotificationTopic(topic: String) {
        // Fire-and-forget: failure is only logged, and the caller is never told the outcome.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
            Timber.d("Unsubscribe to $topic topic had result: ${task.isSuccessful}")
        }
    }

    private fun subscribeToNotificationTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            Timber.d("Subscription to $topic topic had result: ${task.isSuccessful}")
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one used when notifications are posted, or they go to
            // no channel on API 26+.
            val channelId = context.getString(R.string.default_notification_channel_id)
            val channelName = context.getString(R.string.default_notification_channel_name)
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(android.app.NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    //Private method to verify if we should support designated notifications
    private fun supportsNotifications(): Boolean {
        // Compares the constant "single" with the type strings of AppType.SINGLE and MULTI, so the
        // result depends only on those enum values and never on runtime input.
        return ("single" == AppType.SINGLE.type || "single" == AppType.MULTI.type)
    }
}
