/*
 * Plain id, name and value triple for one registration entry.
 */
package com.ixroro.models.registration

data class RegistrationValue(
    val id: String,
    val name: String,
    val value: String,
)
