/*
 * Validation failures that profile editing reports for name and email.
 */
package com.ixroro.ui.user.profile

enum class ProfileEditErrorType {
    BLANK_NAME,
    BLANK_EMAIL,
    INVALID_EMAIL
}
