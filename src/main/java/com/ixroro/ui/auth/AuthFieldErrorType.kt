/*
 * Error kinds that AuthInputValidator returns for auth form fields.
 */
package com.ixroro.ui.auth

enum class AuthFieldErrorType {
    BLANK_EMAIL_NAME,
    BLANK_EMAIL,
    INVALID_EMAIL,
    BLANK_PASSWORD,
    BLANK_NAME,
    BLANK_PASSWALL
}
