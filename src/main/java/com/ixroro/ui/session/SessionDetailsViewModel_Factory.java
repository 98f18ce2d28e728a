/*
 * Builds SessionDetailsViewModel instances for Dagger from thirteen dependency providers. The
 * constructor and create only store the providers. get resolves all thirteen in
 * constructor-parameter order and hands them to newInstance, which calls the view model's
 * constructor. Because get always goes through newInstance, every call yields a new view model;
 * whether the dependencies themselves are fresh or shared depends on the providers supplied. The
 * factory holds no state beyond its final provider references, so one factory can serve repeated
 * get calls.
 */
package com.ixroro.ui.session;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.feedback.GetFeedbackSurveyUseCase;
import com.ixroro.repositories.feedback.ModifyFeedbackSurveyUseCase;
import com.ixroro.repositories.session.GetSessionAttendanceUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.repositories.session.GetUserSessionsUseCase;
import com.ixroro.repositories.session.ModifyUserSessionsUseCase;
import com.ixroro.repositories.session.SessionDetailsDisplayDataUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDetailsViewModel_Factory implements Factory<SessionDetailsViewModel> {
  /**
   * One provider per view model constructor parameter; none is called until get, so building this
   * factory triggers no dependency creation.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

  private final Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider;

  private final Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider;

  private final Provider<SessionDetailsDisplayDataUseCase> sessionDetailsDisplayDataUseCaseProvider;

  private final Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider;

  private final Provider<GetFeedbackSurveyUseCase> getFeedbackSurveyUseCaseProvider;

  private final Provider<ModifyFeedbackSurveyUseCase> modifyFeedbackSurveyUseCaseProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  /**
   * Stores the thirteen providers unchanged; no null check is made, so a null provider only fails
   * with a NullPointerException when get calls it.
   */
  public SessionDetailsViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider,
      Provider<SessionDetailsDisplayDataUseCase> sessionDetailsDisplayDataUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider,
      Provider<GetFeedbackSurveyUseCase> getFeedbackSurveyUseCaseProvider,
      Provider<ModifyFeedbackSurveyUseCase> modifyFeedbackSurveyUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.getSessionAttendanceUseCaseProvider = getSessionAttendanceUseCaseProvider;
    this.getUserSessionsUseCaseProvider = getUserSessionsUseCaseProvider;
    this.modifyUserSessionsUseCaseProvider = modifyUserSessionsUseCaseProvider;
    this.sessionDetailsDisplayDataUseCaseProvider = sessionDetailsDisplayDataUseCaseProvider;
    this.getConfigDisplayMessageUseCaseProvider = getConfigDisplayMessageUseCaseProvider;
    this.getFeedbackSurveyUseCaseProvider = getFeedbackSurveyUseCaseProvider;
    this.modifyFeedbackSurveyUseCaseProvider = modifyFeedbackSurveyUseCaseProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  /**
   * Dagger's Factory extends Provider, so this object can stand anywhere a
   * Provider<SessionDetailsViewModel> is expected.
   */
  @Override
  public SessionDetailsViewModel get() {
    // Resolves each provider exactly once per call, left to right in the order the view model's
    // constructor expects. If any provider's get throws, the exception propagates and no view
    // model is built, although the providers called earlier have already been resolved.
    return newInstance(accountManagerProvider.get(), analyticsManagerProvider.get(), getEventConfigUseCaseProvider.get(), getSessionsUseCaseProvider.get(), getSessionAttendanceUseCaseProvider.get(), getUserSessionsUseCaseProvider.get(), modifyUserSessionsUseCaseProvider.get(), sessionDetailsDisplayDataUseCaseProvider.get(), getConfigDisplayMessageUseCaseProvider.get(), getFeedbackSurveyUseCaseProvider.get(), modifyFeedbackSurveyUseCaseProvider.get(), deleteEventDataUseCaseProvider.get(), timeBuilderProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same thirteen providers in the same order
   * and wraps them in a new factory.
   */
  public static SessionDetailsViewModel_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider,
      Provider<SessionDetailsDisplayDataUseCase> sessionDetailsDisplayDataUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider,
      Provider<GetFeedbackSurveyUseCase> getFeedbackSurveyUseCaseProvider,
      Provider<ModifyFeedbackSurveyUseCase> modifyFeedbackSurveyUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new SessionDetailsViewModel_Factory(accountManagerProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, getSessionsUseCaseProvider, getSessionAttendanceUseCaseProvider, getUserSessionsUseCaseProvider, modifyUserSessionsUseCaseProvider, sessionDetailsDisplayDataUseCaseProvider, getConfigDisplayMessageUseCaseProvider, getFeedbackSurveyUseCaseProvider, modifyFeedbackSurveyUseCaseProvider, deleteEventDataUseCaseProvider, timeBuilderProvider);
  }

  /**
   * Builds the view model from instances that are already resolved, so a caller holding the
   * dependencies can create one without providers; get delegates here, which keeps the constructor
   * call in a single place.
   */
  public static SessionDetailsViewModel newInstance(AccountManager accountManager,
      BaseAnalyticsRecorder analyticsManager, GetEventConfigUseCase getEventConfigUseCase,
      GetSessionsUseCase getSessionsUseCase,
      GetSessionAttendanceUseCase getSessionAttendanceUseCase,
      GetUserSessionsUseCase getUserSessionsUseCase,
      ModifyUserSessionsUseCase modifyUserSessionsUseCase,
      SessionDetailsDisplayDataUseCase sessionDetailsDisplayDataUseCase,
      GetConfigDisplayMessageUseCase getConfigDisplayMessageUseCase,
      GetFeedbackSurveyUseCase getFeedbackSurveyUseCase,
      ModifyFeedbackSurveyUseCase modifyFeedbackSurveyUseCase,
      DeleteEventDataUseCase deleteEventDataUseCase, TimeBuilder timeBuilder) {
    // Passes the arguments through unchanged and in the same order; any change to
    // SessionDetailsViewModel's constructor signature must be mirrored here, in get, and in the
    // provider fields.
    return new SessionDetailsViewModel(accountManager, analyticsManager, getEventConfigUseCase, getSessionsUseCase, getSessionAttendanceUseCase, getUserSessionsUseCase, modifyUserSessionsUseCase, sessionDetailsDisplayDataUseCase, getConfigDisplayMessageUseCase, getFeedbackSurveyUseCase, modifyFeedbackSurveyUseCase, deleteEventDataUseCase, timeBuilder);
  }
}
