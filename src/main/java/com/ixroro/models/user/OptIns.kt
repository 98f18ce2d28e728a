/*
 * Holds a user's two email opt-in flags, which can be changed in place.
 */
package com.ixroro.models.user

data class OptIns(
    var emailNotifications: Boolean,
    var individualEmails: Boolean
)
