/*
 * Describes a survey's free-text feedback prompt, its placeholder and whether it is required.
 */
package com.ixroro.models.survey

data class Feedback(
    val message: String,
    val placeholder: String,
    val required: Boolean
)
