/*
 * Supplies ModifyUserSessionsUseCase with the user session repository, the user preferences
 * repository, a ModifySessionAttendanceUseCase and a BasePerformanceTracker. The attendance use
 * case arrives through a provider just like the repositories, so it is resolved at get time rather
 * than when this factory is created. create stores the four providers, get reads them in
 * constructor order on each call, and newInstance passes the values straight to the constructor.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyUserSessionsUseCase_Factory implements Factory<ModifyUserSessionsUseCase> {
  private final Provider<UserSessionRepository> userSessionsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * Read once per get, so an unscoped provider gives every new ModifyUserSessionsUseCase its own
   * attendance use case.
   */
  private final Provider<ModifySessionAttendanceUseCase> modifySessionAttendanceUseCaseProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  public ModifyUserSessionsUseCase_Factory(Provider<UserSessionRepository> userSessionsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ModifySessionAttendanceUseCase> modifySessionAttendanceUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.userSessionsRepositoryProvider = userSessionsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.modifySessionAttendanceUseCaseProvider = modifySessionAttendanceUseCaseProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public ModifyUserSessionsUseCase get() {
    // Reads follow the constructor order: user sessions, user preferences, attendance use case,
    // performance tracker.
    return newInstance(userSessionsRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), modifySessionAttendanceUseCaseProvider.get(), performanceTrackerProvider.get());
  }

  public static ModifyUserSessionsUseCase_Factory create(Provider<UserSessionRepository> userSessionsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ModifySessionAttendanceUseCase> modifySessionAttendanceUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    return new ModifyUserSessionsUseCase_Factory(userSessionsRepositoryProvider, userPreferencesRepositoryProvider, modifySessionAttendanceUseCaseProvider, performanceTrackerProvider);
  }

  public static ModifyUserSessionsUseCase newInstance(UserSessionRepository userSessionsRepository,
      UserPreferencesRepository userPreferencesRepository,
      ModifySessionAttendanceUseCase modifySessionAttendanceUseCase,
      BasePerformanceTracker performanceTracker) {
    return new ModifyUserSessionsUseCase(userSessionsRepository, userPreferencesRepository, modifySessionAttendanceUseCase, performanceTracker);
  }
}
