/*
 * Holds an eventId read from a string resource at construction; callers may reassign it.
 */
package com.ixroro

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventDetailsProvider @Inject constructor(context: Context) {

    var eventId: String = context.getString(R.string.app_event_id)
}
