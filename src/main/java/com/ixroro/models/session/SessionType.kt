/*
 * Pairs a type-or-subtype kind with its string value.
 */
package com.ixroro.models.session

data class SessionType(
    val type: SessionTypeType,
    val value: String
)
