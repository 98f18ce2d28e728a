/*
 * Supplies GetFeedbackSurveyUseCase objects: get() pulls a FeedbackRepository from its provider,
 * which may itself be a FeedbackRepository_Factory, and wraps it in a new use case.
 */
package com.ixroro.repositories.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedbackSurveyUseCase_Factory implements Factory<GetFeedbackSurveyUseCase> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public GetFeedbackSurveyUseCase_Factory(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public GetFeedbackSurveyUseCase get() {
    // Each call builds a new use case, even when the provider hands back the same repository every
    // time.
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static GetFeedbackSurveyUseCase_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new GetFeedbackSurveyUseCase_Factory(feedbackRepositoryProvider);
  }

  /**
   * This is a static path that builds the use case from a repository already in hand, with no
   * provider involved.
   */
  public static GetFeedbackSurveyUseCase newInstance(FeedbackRepository feedbackRepository) {
    return new GetFeedbackSurveyUseCase(feedbackRepository);
  }
}
