/*
 * Fetches a session's survey and posts answers through FeedbackApi, turning network shapes into
 * domain models. A missing result becomes an empty NetworkSurvey, so toSurvey still builds a
 * Survey from defaults. sendSurvey reduces the reply to its status string, and that string is
 * empty when no status comes back.
 */
package com.ixroro.repositories.feedback

import com.ixroro.models.survey.Feedback
import com.ixroro.models.survey.FeedbackRatingType
import com.ixroro.models.survey.Header
import com.ixroro.models.survey.Rating
import com.ixroro.models.survey.RenderState
import com.ixroro.models.survey.Survey
import com.ixroro.network.feedback.FeedbackApi
import com.ixroro.network.feedback.NetworkSurvey

import io.reactivex.Single

import javax.inject.Inject

class FeedbackRepository @Inject constructor(
    private val feedbackApi: FeedbackApi
) {
    fun fetchSurvey(sessionId: String): Single<Survey> {
        return feedbackApi.fetchSurvey(sessionId)
            .map { it.result ?: NetworkSurvey() }
            .map { it.toSurvey() }
    }

    fun sendSurvey(sessionId: String, ratingType: FeedbackRatingType, message: String): Single<String> {
        // Only the key of the rating type is sent, not the enum itself.
        return feedbackApi.sendSurvey(sessionId, ratingType.key, message)
            .map { it.result?.status ?: "" }
    }

    /**
     * The header is matched by key "intro", while the rating and feedback items are matched by
     * name. With duplicates, only the first match is used. Rating required defaults to true when
     * absent. Feedback becomes null when no item is named "feedback", whereas the other parts fall
     * back to defaults.
     */
    private fun NetworkSurvey.toSurvey(): Survey {
        return Survey(
            renderState = RenderState.fromString(this.renderstate),
            header = Header(this.survey?.firstOrNull { it.key == "intro" }?.value ?: "What did you think?"),
            rating = Rating(
                value = FeedbackRatingType.fromString(this.survey?.firstOrNull { it.name == "rating" }?.value),
                required = this.survey?.firstOrNull { it.name == "rating" }?.required ?: true
            ),
            feedback = this.survey?.firstOrNull { it.name == "feedback"}?.let { survey ->
                Feedback(
                    message = survey.value ?: "",
                    placeholder = survey.placeholder ?: "",
                    required = survey.required
                )
            }
        )
    }
}
