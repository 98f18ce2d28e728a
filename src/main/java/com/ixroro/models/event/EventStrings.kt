/*
 * Groups eighteen text values into one immutable record, with equality, copy and component
 * functions generated by the data class.
 */
package com.ixroro.models.event

/**
 * Every field is a non-null String set at construction, so changing one needs copy().
 */
data class EventStrings(
        val limited: String,
        val filling: String,
        val free: String,
        val full: String,
        val waitlisted: String,
        val ticketingMessageWaitlisted: String,
        val sponsorsLevelZero: String,
        val sponsorsLevelOne: String,
        val sponsorsLevelTwo: String,
        val sponsorsLevelThree: String,
        val artists: String,
        val moderators: String,
        val attendees: String,
        val exhibitors: String,
        val sponsors: String,
        val speakers: String,
        val volunteers: String,
        val rsvp: String
)
