/*
 * Passes a session's survey fetch straight through from FeedbackRepository and attaches the
 * logError extension to the resulting Single.
 */
package com.ixroro.repositories.feedback

import com.ixroro.models.survey.Survey
import com.ixroro.utils.extensions.logError

import io.reactivex.Single

import javax.inject.Inject

class GetFeedbackSurveyUseCase @Inject constructor(
    private val feedbackRepository: FeedbackRepository
) {

    fun fetchSurveyForSession(sessionId: String): Single<Survey> {
        return feedbackRepository.fetchSurvey(sessionId)
            .logError()
    }
}
