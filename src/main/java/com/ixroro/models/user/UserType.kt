/*
 * Maps role strings to a fixed set of user categories, each carrying a display label, and picks a
 * case-insensitive sort order for people of each category.
 */
package com.ixroro.models.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Comparator

sealed class UserType(val display: String, val role: String) : Parcelable {
    // Each subtype is parcelled as its singleton instance.
    @Parcelize object Attendee : UserType("Attendees", "goer")
    @Parcelize object Speaker : UserType("Speakers", "speaker")
    @Parcelize object Volunteer : UserType("Volunteers", "volunteer")
    @Parcelize object Sponsor : UserType("Sponsors", "sponsor")
    @Parcelize object Artist : UserType("Artists", "artist")
    @Parcelize object Exhibitor : UserType("Exhibitors", "exhibitor")
    @Parcelize object Moderator : UserType("Moderators", "admin")

    /**
     * Lowercased display label, so Speaker gives "speakers".
     */
    val mapKey = display.toLowerCase()

    companion object {
        /**
         * Lowercases the role and compares it with each subtype's role, so "ADMIN" gives
         * Moderator; null or any unmatched string yields Attendee, which also covers "goer".
         */
        fun fromRole(role: String?): UserType {
            return when {
                role?.toLowerCase() == Speaker.role -> Speaker
                role?.toLowerCase() == Volunteer.role -> Volunteer
                role?.toLowerCase() == Artist.role -> Artist
                role?.toLowerCase() == Sponsor.role -> Sponsor
                role?.toLowerCase() == Exhibitor.role -> Exhibitor
                role?.toLowerCase() == Moderator.role -> Moderator
                else -> Attendee
            }
        }

        /**
         * Speaker lists sort by last name, and every other type sorts by first name.
         */
        fun getComparator(userType: UserType) : Comparator<Person> {
            return when (userType) {
                is Speaker -> lastNameComparator
                is Attendee -> firstNameComparator
                else -> firstNameComparator
            }
        }
        /**
         * Ties on first name fall back to last name, then username, all compared lowercased.
         */
        private val firstNameComparator = compareBy<Person>({it.firstName.toLowerCase()}, {it.lastName.toLowerCase()}, {it.username.toLowerCase()})
        /**
         * Uses the same keys as the first-name order, but with last name first.
         */
        private val lastNameComparator = compareBy<Person>({it.lastName.toLowerCase()}, {it.firstName.toLowerCase()}, {it.username.toLowerCase()})
    }
}
