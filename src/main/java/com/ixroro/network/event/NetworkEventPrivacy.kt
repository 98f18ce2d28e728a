/*
 * Every flag defaults to false, so a flag missing from the JSON reads as off.
 */
package com.ixroro.network.event

data class NetworkEventPrivacy(
    val attendees: Boolean = false,
    val conf: Boolean = false,
    val login: Boolean = false,
    val files: Boolean = false,
    val passwall: Boolean = false,
    val schedulefreeze: Boolean = false,
    val signup: Boolean = false
)
