/*
 * Pairs a name with a string value; equality compares both fields.
 */
package com.ixroro.models.session

data class CustomField(
    val name: String,
    val value: String
)
