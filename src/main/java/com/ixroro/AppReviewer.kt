package com.ixroro

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixroro.utils.BaseAppReviewer

/**
 * Custom app reviewer class to handle getting rid of common boilerplate of providing in app
 * reviews.
 */
class AppReviewer : BaseAppReviewer {

  var enableAppReview = true

  fun requestAppReview(
    activity: Activity,
    completeAction: () -> Unit,
    errorAction: ((Throwable) -> Unit)? = null
  ) {
    // When disabled, neither callback runs, so callers must not wait on completeAction.
    if (!enableAppReview) return
    val reviewManager = ReviewManagerFactory.create(activity)
    val request = reviewManager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // We got the ReviewInfo object
        val reviewInfo = task.result
        reviewManager.launchReviewFlow(activity, reviewInfo)
          .addOnCompleteListener { reviewTask ->
            if (reviewTask.isSuccessful) {
              completeAction()
            } else {
              // A failed launch reports its exception; errorAction is skipped when null, so the
              // failure is silent.
              errorAction?.invoke(reviewTask.exception!!)
            }
          }
      } else {
        errorAction?.invoke(task.exception!!)
      }
    }
  }
}
