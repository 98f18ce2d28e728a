/*
 * Six display strings for a user detail view, empty where absent.
 */
package com.ixroro.repositories.user

data class UserDetailDisplayData(
    val avatarUrl: String,
    val userInitials: String,
    val name: String,
    val details: String,
    val address: String,
    val booth: String
)
