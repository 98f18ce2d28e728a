/*
 * Maps seat statuses, user roles and sponsor levels to display text taken from an EventStrings
 * instance. The class holds no state: each method picks one field of the strings passed in and
 * returns an empty string when nothing matches.
 */
package com.ixroro.repositories.config

import com.ixroro.models.SeatStatus
import com.ixroro.models.event.EventStrings
import com.ixroro.models.user.UserType

import javax.inject.Inject

class GetConfigDisplayMessageUseCase @Inject constructor() {

    fun getForSeatStatus(eventStrings: EventStrings, seatStatus: SeatStatus): String {

        // Branches test the runtime subtype with is, so a SeatStatus subtype not listed here falls
        // to else and yields an empty string rather than an error.
        return when (seatStatus) {
            is SeatStatus.Filling -> eventStrings.filling
            is SeatStatus.Free -> eventStrings.free
            is SeatStatus.Full -> eventStrings.full
            is SeatStatus.Limited -> eventStrings.limited
            is SeatStatus.Waitlisted -> eventStrings.waitlisted
            else -> ""
        }
    }

    fun getForRole(eventStrings: EventStrings, userType: UserType): String {

        // Each listed role maps to its plural label field; any other UserType yields an empty
        // string.
        return when (userType) {
            is UserType.Attendee -> eventStrings.attendees
            is UserType.Artist -> eventStrings.artists
            is UserType.Exhibitor -> eventStrings.exhibitors
            is UserType.Moderator -> eventStrings.moderators
            is UserType.Speaker -> eventStrings.speakers
            is UserType.Volunteer -> eventStrings.volunteers
            is UserType.Sponsor -> eventStrings.sponsors
            else -> ""
        }
    }

    fun getForSponsorLevel(eventStrings: EventStrings, sponsorLevel: Int): String {

        // Levels are matched as plain integers 0 through 3. For example, level 2 returns
        // sponsorsLevelTwo, while -1 or 4 return an empty string.
        return when (sponsorLevel) {
            0 -> eventStrings.sponsorsLevelZero
            1 -> eventStrings.sponsorsLevelOne
            2 -> eventStrings.sponsorsLevelTwo
            3 -> eventStrings.sponsorsLevelThree
            else -> ""
        }
    }
}
