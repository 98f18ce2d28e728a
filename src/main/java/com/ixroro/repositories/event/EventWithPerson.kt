/*
 * Pairs an event id with a person id as one value.
 */
package com.ixroro.repositories.event

data class EventWithPerson(
    val eventId: String,
    val personId: String
)
