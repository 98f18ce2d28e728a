/*
 * Holds one session's add/remove result; every field defaults, so no-argument construction works.
 */
package com.ixroro.network.schedule

data class NetworkAddRemoveSession(
    val session: String = "",
    val title: String = "",
    val status: String = "",
    val plusones: Int = 0

)
