/*
 * Holds an event's privacy and access flags; @Parcelize generates the Parcelable code.
 */
package com.ixroro.models.event

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults show attendees and allow sign-up, with all other flags off.
 */
@Parcelize
data class EventPrivacy(
    val showAttendees: Boolean = true,
    val isPrivateEvent: Boolean = false,
    val requiresLogin: Boolean = false,
    val showFilesWhenAuthenticated: Boolean = false,
    val requiresPasswall: Boolean = false,
    val freezeSchedule: Boolean = false,
    val allowSignUp: Boolean = true
) : Parcelable
