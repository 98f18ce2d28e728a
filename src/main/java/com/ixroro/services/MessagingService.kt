package com.ixroro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixroro.R
import com.ixroro.persistence.PrefManager
import com.ixroro.ui.info.ResultActivity
import com.ixroro.utils.Logger

class MessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.logDebug("From: " + remoteMessage.from)

        // Remember that a notification has arrived
        this.getSharedPreferences("com.ixroro.prefs", Context.MODE_PRIVATE).also { sharedPrefs ->
            sharedPrefs.edit().putBoolean(PrefManager.Keys.NOTIFICATION.name, true).apply()
        }

        // A data payload takes priority: when data is present, any notification block in the same
        // message is ignored.
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            val title: String? = data["title"]
            val text: String = data["text"] ?: ""
            Logger.logDebug("Message data payload: $data")
            // Both title and text must be non-blank; otherwise nothing is shown and only an error
            // is logged.
            if (!title.isNullOrBlank() && text.isNotBlank()) {
                sendNotification(title, text)
            } else {
                Logger.logError(Throwable("Title, $title, or text, $text, was not the correct value"))
            }
        } else {
            // A notification block with a null title passes null through, which overrides the
            // default title parameter.
            remoteMessage.notification?.let {
                val body = it.body ?: ""
                Logger.logDebug("Message Notification Body: $body")
                sendNotification(it.title, body)
            }
        }
    }

    /**
     * Called if InstanceID token is updated.
     *
     * @param token The current token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.logDebug("New Token received - $token")
        handleToken(token)
    }

    private fun handleToken(token: String) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(title: String? = getString(R.string.app_name_release), messageBody: String) {
        val app = getString(R.string.app_name_release)
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("request:code", 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        Logger.logDebug("Got message. Title $title; and Message $messageBody")

        // Request code 1 with FLAG_ONE_SHOT means the intent can be sent only once; later
        // notifications reuse the same request code. FLAG_IMMUTABLE is required from SDK 31.
        val pendingIntent = PendingIntent.getActivity(this, 1 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_sched)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this ID does not create another, so
            // calling this on every message is harmless.
            val channel = NotificationChannel(channelId,
                    "$app event updates",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed ID 0 means each new notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
