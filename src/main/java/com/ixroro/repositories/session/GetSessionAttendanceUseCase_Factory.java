/*
 * Dagger factory for GetSessionAttendanceUseCase, which depends on a performance tracker, person
 * and person-role repositories, and user preferences. The constructor only keeps the four
 * providers. Each get() resolves them and passes the results to newInstance, so every call yields
 * a new use case.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.person.PersonRepository;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionAttendanceUseCase_Factory implements Factory<GetSessionAttendanceUseCase> {
  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * No provider is invoked here, so building the factory does not build any dependency; lookups
   * wait until get().
   */
  public GetSessionAttendanceUseCase_Factory(
      Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetSessionAttendanceUseCase get() {
    // Providers are resolved in the order tracker, person, person role, preferences. If one
    // throws, the ones after it are never called and no use case is created.
    return newInstance(performanceTrackerProvider.get(), personRepositoryProvider.get(), personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static GetSessionAttendanceUseCase_Factory create(
      Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetSessionAttendanceUseCase_Factory(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Takes resolved values rather than providers, so the use case can be built outside the graph
   * with whatever instances the caller supplies.
   */
  public static GetSessionAttendanceUseCase newInstance(BasePerformanceTracker performanceTracker,
      PersonRepository personRepository, PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetSessionAttendanceUseCase(performanceTracker, personRepository, personRoleRepository, userPreferencesRepository);
  }
}
