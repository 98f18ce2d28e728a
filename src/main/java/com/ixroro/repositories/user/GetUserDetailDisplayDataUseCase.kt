/*
 * Turns a user record into ready-to-show strings for a detail view. Both public methods fill the
 * same UserDetailDisplayData through shared private helpers, since a Person is accepted wherever a
 * BaseUser is. They differ only in the booth line: the BaseUser path always leaves it empty, and
 * the Person path can fill it for exhibitors.
 */
package com.ixroro.repositories.user

import com.ixroro.models.user.BaseUser
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.utils.extensions.getInitials

import javax.inject.Inject

class GetUserDetailDisplayDataUseCase @Inject constructor() {

    fun generateDisplayDataFromBaseUser(baseUser: BaseUser): UserDetailDisplayData =
        UserDetailDisplayData(
            avatarUrl = baseUser.avatarUrl,
            userInitials = getUserInitials(baseUser),
            name = getName(baseUser),
            details = getDetails(baseUser),
            address = baseUser.location,
            booth = ""
        )

    fun generateDisplayDataFromPerson(person: Person): UserDetailDisplayData =
        UserDetailDisplayData(
            avatarUrl = person.avatarUrl,
            userInitials = getUserInitials(person),
            name = getName(person),
            details = getDetails(person),
            address = person.location,
            booth = getBooth(person)
        )

    /**
     * Initials are produced only when the avatar URL is blank, so at most one of avatarUrl and
     * userInitials is non-blank.
     */
    private fun getUserInitials(baseUser: BaseUser): String =
        if (baseUser.avatarUrl.isNotBlank()) "" else baseUser.name.getInitials()

    /**
     * Falls back to username when name is blank; username itself may be blank too.
     */
    private fun getName(baseUser: BaseUser): String =
        if (baseUser.name.isNotBlank()) baseUser.name else baseUser.username

    private fun getDetails(baseUser: BaseUser): String {
        // Company comes first when both are set, e.g. company "X" and position "Y" give "X, Y"; if
        // both are blank the details line is empty.
        return if (baseUser.position.isNotBlank() && baseUser.company.isNotBlank()) {
            "${baseUser.company}, ${baseUser.position}"
        } else if (baseUser.position.isNotBlank()) {
            baseUser.position
        } else if (baseUser.company.isNotBlank()) {
            baseUser.company
        } else {
            ""
        }
    }

    private fun getBooth(person: Person): String {
        // Role strings from every role group are merged into one set. The booth line is shown only
        // for exhibitors with a non-blank booth, e.g. booth "12" gives "Booth: 12".
        val userType = person.roles
            .flatMap { it.roles }
            .toSet()

        return if (userType.contains(UserType.Exhibitor.role) && person.booth.isNotBlank()) {
            "Booth: ${person.booth}"
        } else {
            ""
        }
    }
}
