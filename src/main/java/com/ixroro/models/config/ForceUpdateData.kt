/*
 * Bundles a title and message with a ForceUpdateType level.
 */
package com.ixroro.models.config

data class ForceUpdateData(
    val title: String,
    val message: String,
    val type: ForceUpdateType
)
