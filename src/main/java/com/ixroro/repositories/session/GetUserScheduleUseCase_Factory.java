/*
 * Supplies GetUserScheduleUseCase with four dependencies: the user preferences repository, the
 * user session repository, GetSessionsUseCase and a BasePerformanceTracker. create keeps one
 * provider per dependency, get pulls each in constructor order on every call, and newInstance
 * calls the constructor directly. GetSessionsUseCase also arrives through its own provider, so
 * building a schedule use case builds or reuses whatever that provider returns at that moment.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserScheduleUseCase_Factory implements Factory<GetUserScheduleUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionsRepositoryProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  public GetUserScheduleUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionsRepositoryProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userSessionsRepositoryProvider = userSessionsRepositoryProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GetUserScheduleUseCase get() {
    // Four provider reads per call, in the order user preferences, user sessions, sessions use
    // case, performance tracker, which matches the constructor's parameter order.
    return newInstance(userPreferencesRepositoryProvider.get(), userSessionsRepositoryProvider.get(), getSessionsUseCaseProvider.get(), performanceTrackerProvider.get());
  }

  public static GetUserScheduleUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionsRepositoryProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    return new GetUserScheduleUseCase_Factory(userPreferencesRepositoryProvider, userSessionsRepositoryProvider, getSessionsUseCaseProvider, performanceTrackerProvider);
  }

  public static GetUserScheduleUseCase newInstance(UserPreferencesRepository userPreferencesRepository,
      UserSessionRepository userSessionsRepository,
      GetSessionsUseCase getSessionsUseCase,
      BasePerformanceTracker performanceTracker) {
    return new GetUserScheduleUseCase(userPreferencesRepository, userSessionsRepository, getSessionsUseCase, performanceTracker);
  }
}
