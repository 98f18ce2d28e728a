/*
 * Checks single auth form fields. Each method returns the AuthFieldErrorType of the first rule
 * that fails, or null when the field passes. Blank means empty or whitespace only.
 */
package com.ixroro.ui.auth

import com.ixroro.utils.extensions.isEmail
import javax.inject.Inject

class AuthInputValidator @Inject constructor() {

    fun validateEmailOrName(emailOrName: String) = when {
        emailOrName.isBlank() -> AuthFieldErrorType.BLANK_EMAIL_NAME
        else -> null
    }

    /**
     * Blankness is checked before format, so "  " yields BLANK_EMAIL rather than INVALID_EMAIL.
     */
    fun validateEmail(email: String) = when {
        email.isBlank() -> AuthFieldErrorType.BLANK_EMAIL
        email.isEmail().not() -> AuthFieldErrorType.INVALID_EMAIL
        else -> null
    }

    fun validatePassword(password: String) = when {
        password.isBlank() -> AuthFieldErrorType.BLANK_PASSWORD
        else -> null
    }

    fun validateName(name: String) = when {
        name.isBlank() -> AuthFieldErrorType.BLANK_NAME
        else -> null
    }

    fun validatePasswall(passwall: String) = when {
        passwall.isBlank() -> AuthFieldErrorType.BLANK_PASSWALL
        else -> null
    }
}
