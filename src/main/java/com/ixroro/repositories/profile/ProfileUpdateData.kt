/*
 * Carries the profile values that ProfileRepository.updateUser sends in a single request.
 */
package com.ixroro.repositories.profile

/**
 * Only avatarData may be null. deleteAvatar makes avatarData be sent even when it is null or
 * blank.
 */
data class ProfileUpdateData(
    val name: String,
    val email: String,
    val company: String,
    val position: String,
    val location: String,
    val website: String,
    val videoStreamUrl: String,
    val facebookProfile: String,
    val twitterProfile: String,
    val linkedInProfile: String,
    val instagramProfile: String,
    val snapChatProfile: String,
    val about: String,
    val avatarData: String?,
    val deleteAvatar: Boolean
)
