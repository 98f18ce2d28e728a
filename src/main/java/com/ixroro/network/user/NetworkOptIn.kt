/*
 * Holds two email opt-in flags, read through Moshi from hyphenated JSON keys named by @Json.
 */
package com.ixroro.network.user

import com.squareup.moshi.Json

data class NetworkOptIn(
    @Json(name = "opt-email-notifications") val emailNotifications: Boolean,
    @Json(name = "opt-email-individual") val individualEmails: Boolean
)
