/*
 * Turns the role flags into a list of user types.
 */
package com.ixroro.repositories.person

import com.ixroro.models.user.UserType
import io.reactivex.functions.Function

/**
 * The user types that have at least one person in the event.
 */
internal object RoleListMapper : Function<GetPersonUseCase.RolesWithPeople, List<UserType>> {
    /**
     * The order is fixed as listed, whatever the flags. For example, only hasSpeakers and
     * hasAttendees true gives [Attendee, Speaker], and no flags give an empty list.
     */
    override fun apply(roles: GetPersonUseCase.RolesWithPeople): List<UserType> =
        listOfNotNull(
            UserType.Artist.takeIf { roles.hasArtists },
            UserType.Attendee.takeIf { roles.hasAttendees },
            UserType.Exhibitor.takeIf { roles.hasExhibitors },
            UserType.Speaker.takeIf { roles.hasSpeakers },
            UserType.Sponsor.takeIf { roles.hasSponsors },
            UserType.Volunteer.takeIf { roles.hasVolunteers }
        )
}
