/*
 * Builds GetEventAttendanceUseCase from a performance tracker, the person repository, the person
 * role repository and the user preferences repository. The four providers are held as given and
 * resolved only inside get(), once each per call and in that order. The results go to newInstance,
 * which calls the constructor in the same order. Every get() therefore returns a new use case;
 * whether its repositories are shared with other objects depends on the providers.
 */
package com.ixroro.repositories.event;

import com.ixroro.repositories.person.PersonRepository;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventAttendanceUseCase_Factory implements Factory<GetEventAttendanceUseCase> {
  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetEventAttendanceUseCase_Factory(Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetEventAttendanceUseCase get() {
    return newInstance(performanceTrackerProvider.get(), personRepositoryProvider.get(), personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Resolves nothing; only get() reads the providers.
   */
  public static GetEventAttendanceUseCase_Factory create(Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetEventAttendanceUseCase_Factory(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds without providers; get() ends here too, so both paths construct the use case the same
   * way.
   */
  public static GetEventAttendanceUseCase newInstance(BasePerformanceTracker performanceTracker,
      PersonRepository personRepository,
      PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetEventAttendanceUseCase(performanceTracker, personRepository, personRoleRepository, userPreferencesRepository);
  }
}
