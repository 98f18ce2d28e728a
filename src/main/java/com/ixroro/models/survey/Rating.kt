/*
 * Pairs a survey's rating answer with whether a rating is required.
 */
package com.ixroro.models.survey

data class Rating(
    val value: FeedbackRatingType,
    val required: Boolean
)
