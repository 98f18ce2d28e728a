/*
 * Holds a field/value string pair; both are nullable but default to empty.
 */
package com.ixroro.network.schedule

data class NetworkCustomField(
    val field: String? = "",
    val value: String? = ""
)
