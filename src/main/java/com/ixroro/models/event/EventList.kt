/*
 * Splits event search items into separate current and past lists.
 */
package com.ixroro.models.event

data class EventList(
    val current: List<EventSearchItem>,
    val past: List<EventSearchItem>
)
