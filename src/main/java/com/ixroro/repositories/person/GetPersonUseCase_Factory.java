/*
 * Builds GetPersonUseCase from five dependencies: a performance tracker, the person repository,
 * the person role repository, the user preferences repository and the event config use case. The
 * factory constructor and create only keep the providers. get() resolves each provider once per
 * call, in that order, and hands the values to newInstance, which calls the constructor in the
 * same order, so each call gives a new use case. The person mappers in this package read
 * personRepository and personRoleRepository from the built use case.
 */
package com.ixroro.repositories.person;

import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonUseCase_Factory implements Factory<GetPersonUseCase> {
  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  public GetPersonUseCase_Factory(Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
  }

  @Override
  public GetPersonUseCase get() {
    // Five provider reads per call; no use case is cached between calls.
    return newInstance(performanceTrackerProvider.get(), personRepositoryProvider.get(), personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), getEventConfigUseCaseProvider.get());
  }

  public static GetPersonUseCase_Factory create(Provider<BasePerformanceTracker> performanceTrackerProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    return new GetPersonUseCase_Factory(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, getEventConfigUseCaseProvider);
  }

  /**
   * This is the only call to the constructor. Adding a dependency to the use case means a new
   * provider field, a new constructor and create parameter, a new get() argument and a new
   * parameter here.
   */
  public static GetPersonUseCase newInstance(BasePerformanceTracker performanceTracker,
      PersonRepository personRepository,
      PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository,
      GetEventConfigUseCase getEventConfigUseCase) {
    return new GetPersonUseCase(performanceTracker, personRepository, personRoleRepository, userPreferencesRepository, getEventConfigUseCase);
  }
}
