/*
 * Describes one registration form field by name, title, type, length and required or frozen flags.
 */
package com.ixroro.network.registration

data class NetworkRegistrationField(
    val name: String,
    val title: String,
    val type: String,
    val length: Int,
    val required: Boolean,
    val frozen: Boolean
)
