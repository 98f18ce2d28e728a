/*
 * Results of sign-in and registration flows: completed, skipped or registration canceled.
 */
package com.ixroro.models.auth

enum class AuthenticationResult {
    AUTHENTICATION_COMPLETE,
    AUTHENTICATION_SKIPPED,
    REGISTRATION_COMPLETE,
    REGISTRATION_SKIPPED,
    REGISTRATION_CANCELED
}
