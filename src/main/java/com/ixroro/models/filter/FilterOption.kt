/*
 * One option of a filter: an id paired with a display name.
 */
package com.ixroro.models.filter

data class FilterOption(
    val id: String,
    val name: String
)
