/*
 * Pairs the current and past event list groups with their label strings.
 */
package com.ixroro.models.event

enum class EventListGroup(val type: String) {
    CURRENT("Current"),
    PAST("Past Event");
}
