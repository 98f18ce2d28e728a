/*
 * Maps survey rating answers between enum values and their one-letter string keys.
 */
package com.ixroro.models.survey

enum class FeedbackRatingType(val key: String) {

    NONE(""),
    NO("n"),
    NEUTRAL("m"),
    YES("y");

    companion object {

        /**
         * Null or any string matching none of NO, NEUTRAL or YES yields NONE.
         */
        fun fromString(rating: String?): FeedbackRatingType = when (rating) {
            NO.key -> NO
            NEUTRAL.key -> NEUTRAL
            YES.key -> YES
            else -> NONE
        }
    }
}
