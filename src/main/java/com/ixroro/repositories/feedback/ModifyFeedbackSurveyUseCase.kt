/*
 * Submits a rating and message for a session and turns the returned status string into a
 * Completable that completes only when the status is exactly "OK".
 */
package com.ixroro.repositories.feedback

import com.ixroro.models.survey.FeedbackRatingType
import com.ixroro.utils.Logger

import io.reactivex.Completable

import javax.inject.Inject

class ModifyFeedbackSurveyUseCase @Inject constructor(
    private val feedbackRepository: FeedbackRepository
) {

    fun submitFeedbackForSession(sessionId: String, ratingType: FeedbackRatingType, message: String): Completable {

        return feedbackRepository.sendSurvey(sessionId, ratingType, message)
            .flatMapCompletable { result ->
                if (result == "OK") {
                    Completable.complete()
                } else {
                    // Any other status, including the empty string, is logged with its raw value,
                    // but the subscriber only gets a generic retry message.
                    Logger.logError(Exception("Failed to submit feedback, result = $result"))
                    Completable.error(Exception("Failed to submit feedback. Please try again"))
                }
            }
    }
}
