/*
 * Type record linking an event id to its subtypes, color and sortOrder.
 */
package com.ixroro.models

data class Type(
    val id: String,
    val eventId: String,
    val name: String,
    val sortOrder: Int,
    val subtypes: List<Subtype>,
    val color: String
)
