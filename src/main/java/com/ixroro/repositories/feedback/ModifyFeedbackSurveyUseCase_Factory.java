/*
 * Supplies ModifyFeedbackSurveyUseCase backed by FeedbackRepository. The provider is stored and
 * left unread until get(), which resolves it and builds a new use case through newInstance each
 * time. newInstance can also be called directly with a repository already in hand.
 */
package com.ixroro.repositories.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyFeedbackSurveyUseCase_Factory implements Factory<ModifyFeedbackSurveyUseCase> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public ModifyFeedbackSurveyUseCase_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public ModifyFeedbackSurveyUseCase get() {
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static ModifyFeedbackSurveyUseCase_Factory create(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new ModifyFeedbackSurveyUseCase_Factory(feedbackRepositoryProvider);
  }

  public static ModifyFeedbackSurveyUseCase newInstance(FeedbackRepository feedbackRepository) {
    return new ModifyFeedbackSurveyUseCase(feedbackRepository);
  }
}
