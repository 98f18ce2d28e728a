/*
 * Plain record of one event registration field, its value and limits.
 */
package com.ixroro.models.registration

data class RegistrationField(
    val id: String,
    val eventId: String,
    val name: String,
    val type: RegistrationFieldType,
    val value: String,
    val maxLength: Int,
    val required: Boolean,
    val enabled: Boolean,
)
