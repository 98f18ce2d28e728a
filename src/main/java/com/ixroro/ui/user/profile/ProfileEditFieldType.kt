/*
 * Editable user profile fields, from name and email to social accounts.
 */
package com.ixroro.ui.user.profile

enum class ProfileEditFieldType {
    NAME,
    EMAIL,
    COMPANY,
    POSITION,
    LOCATION,
    WEBSITE,
    VIDEO_STREAM,
    FACEBOOK,
    TWITTER,
    LINKEDIN,
    INSTAGRAM,
    SNAPCHAT,
    ABOUT
}
