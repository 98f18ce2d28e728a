/*
 * Sealed row models for a user list: a header with nullable text, or an attendee or user wrapping
 * a Person.
 */
package com.ixroro.ui.user.list

import com.ixroro.models.user.Person

sealed class UserListItemData {

    data class SponsorHeaderItemData(val header: String?) : UserListItemData()

    data class AttendeeItemData(val person: Person) : UserListItemData()

    data class UserItemData(val person: Person) : UserListItemData()
}
