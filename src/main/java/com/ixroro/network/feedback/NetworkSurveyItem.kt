/*
 * One survey field: optional strings, plus a required flag that defaults to false.
 */
package com.ixroro.network.feedback

data class NetworkSurveyItem(
    val name: String? = null,
    val placeholder: String? = null,
    val type: String? = null,
    val value: String? = null,
    val required: Boolean = false,
    val key: String? = null
)
