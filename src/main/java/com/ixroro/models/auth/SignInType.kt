/*
 * Sign-in methods, each carrying a lowercase string value in type.
 */
package com.ixroro.models.auth

enum class SignInType(val type: String) {
    EMAIL("email"),
    GOOGLE("google")
}
