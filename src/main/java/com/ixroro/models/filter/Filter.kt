/*
 * A named filter identified by id, with its ordered list of options.
 */
package com.ixroro.models.filter

data class Filter(
        val id: String,
        val name: String,
        val options: List<FilterOption>
)
