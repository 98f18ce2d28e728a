package com.ixroro.models

/**
 * Class which represents a notification in the app
 */
data class Notification(val id: Long, val messageId: String, val dateSent: Long, val title: String, val body: String)
