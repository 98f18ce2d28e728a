/*
 * Builds UserDetailViewModel objects from seven dependencies. Six are use cases, covering event
 * config, person, session attendance, sessions, filter preferences and user-detail display data,
 * and the seventh is a schedule helper. The constructor stores one provider per dependency. get
 * resolves all seven and passes them to newInstance, which calls the view model constructor with
 * the same arguments in the same order. create is a static wrapper around the constructor.
 * newInstance can be called on its own when the dependencies are already resolved.
 */
package com.ixroro.ui.user.detail;

import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.person.GetPersonUseCase;
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase;
import com.ixroro.repositories.session.GetSessionAttendanceUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.repositories.user.GetUserDetailDisplayDataUseCase;
import com.ixroro.ui.schedule.ScheduleDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailViewModel_Factory implements Factory<UserDetailViewModel> {
  /**
   * Providers are held instead of resolved values, so every get call resolves them again and may
   * build a new view model each time.
   */
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetPersonUseCase> getPersonUseCaseProvider;

  private final Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider;

  private final Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider;

  private final Provider<ScheduleDataHelper> scheduleDataHelperProvider;

  /**
   * None of the arguments is checked for null. A null provider goes unnoticed until get
   * dereferences it.
   */
  public UserDetailViewModel_Factory(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider,
      Provider<ScheduleDataHelper> scheduleDataHelperProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getPersonUseCaseProvider = getPersonUseCaseProvider;
    this.getSessionAttendanceUseCaseProvider = getSessionAttendanceUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.getFilterPreferencesUseCaseProvider = getFilterPreferencesUseCaseProvider;
    this.getUserDetailDisplayDataUseCaseProvider = getUserDetailDisplayDataUseCaseProvider;
    this.scheduleDataHelperProvider = scheduleDataHelperProvider;
  }

  @Override
  public UserDetailViewModel get() {
    // Java evaluates the arguments from left to right, so the providers are resolved in parameter
    // order. If any provider throws, no view model is built.
    return newInstance(
        getEventConfigUseCaseProvider.get(),
        getPersonUseCaseProvider.get(),
        getSessionAttendanceUseCaseProvider.get(),
        getSessionsUseCaseProvider.get(),
        getFilterPreferencesUseCaseProvider.get(),
        getUserDetailDisplayDataUseCaseProvider.get(),
        scheduleDataHelperProvider.get());
  }

  /**
   * The only thing this method does is call the constructor with the same seven providers. It
   * gives callers a static entry point.
   */
  public static UserDetailViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider,
      Provider<ScheduleDataHelper> scheduleDataHelperProvider) {
    return new UserDetailViewModel_Factory(
        getEventConfigUseCaseProvider,
        getPersonUseCaseProvider,
        getSessionAttendanceUseCaseProvider,
        getSessionsUseCaseProvider,
        getFilterPreferencesUseCaseProvider,
        getUserDetailDisplayDataUseCaseProvider,
        scheduleDataHelperProvider);
  }

  /**
   * This path needs no providers, so a caller that already holds the seven dependencies can build
   * the view model directly.
   */
  public static UserDetailViewModel newInstance(
      GetEventConfigUseCase getEventConfigUseCase,
      GetPersonUseCase getPersonUseCase,
      GetSessionAttendanceUseCase getSessionAttendanceUseCase,
      GetSessionsUseCase getSessionsUseCase,
      GetFilterPreferencesUseCase getFilterPreferencesUseCase,
      GetUserDetailDisplayDataUseCase getUserDetailDisplayDataUseCase,
      ScheduleDataHelper scheduleDataHelper) {
    // The parameter order here must match the UserDetailViewModel constructor. If that constructor
    // changes, this call and the argument list in get must change with it.
    return new UserDetailViewModel(
        getEventConfigUseCase,
        getPersonUseCase,
        getSessionAttendanceUseCase,
        getSessionsUseCase,
        getFilterPreferencesUseCase,
        getUserDetailDisplayDataUseCase,
        scheduleDataHelper);
  }
}
