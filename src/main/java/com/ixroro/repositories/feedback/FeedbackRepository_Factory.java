/*
 * Supplies FeedbackRepository objects to Dagger: get() asks the stored provider for a FeedbackApi
 * and passes it to newInstance, which builds a new repository with new on each call.
 */
package com.ixroro.repositories.feedback;

import com.ixroro.network.feedback.FeedbackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<FeedbackApi> feedbackApiProvider;

  public FeedbackRepository_Factory(Provider<FeedbackApi> feedbackApiProvider) {
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The provider is asked again on every call, so whether two repositories share one FeedbackApi
    // depends only on how that provider is bound.
    return newInstance(feedbackApiProvider.get());
  }

  public static FeedbackRepository_Factory create(Provider<FeedbackApi> feedbackApiProvider) {
    return new FeedbackRepository_Factory(feedbackApiProvider);
  }

  public static FeedbackRepository newInstance(FeedbackApi feedbackApi) {
    return new FeedbackRepository(feedbackApi);
  }
}
