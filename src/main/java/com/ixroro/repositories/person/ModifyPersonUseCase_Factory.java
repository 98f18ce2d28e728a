/*
 * Supplies ModifyPersonUseCase objects that are built from four dependencies: a person repository,
 * a role repository, user preferences and a performance tracker. get() resolves each provider in
 * turn and passes the results to newInstance, which builds a new use case. The same dependency
 * order runs through the constructor, create and newInstance, so adding or reordering a dependency
 * means changing all three together. ModifyProfileUseCase_Factory below consumes the product of
 * this factory through its own ModifyPersonUseCase provider.
 */
package com.ixroro.repositories.person;

import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPersonUseCase_Factory implements Factory<ModifyPersonUseCase> {
  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  public ModifyPersonUseCase_Factory(Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.personRepositoryProvider = personRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public ModifyPersonUseCase get() {
    // All four providers are resolved on every call, from left to right. If a provider is backed
    // by another factory, such as PersonRepository_Factory, that factory builds its own
    // dependencies at this point.
    return newInstance(personRepositoryProvider.get(), personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), performanceTrackerProvider.get());
  }

  public static ModifyPersonUseCase_Factory create(
      Provider<PersonRepository> personRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    // This is the same as calling the constructor. Component code can hold the factory as a
    // Provider without naming the class.
    return new ModifyPersonUseCase_Factory(personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, performanceTrackerProvider);
  }

  public static ModifyPersonUseCase newInstance(PersonRepository personRepository,
      PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository,
      BasePerformanceTracker performanceTracker) {
    // Because the four parameter types are distinct, passing them in the wrong order does not
    // compile.
    return new ModifyPersonUseCase(personRepository, personRoleRepository, userPreferencesRepository, performanceTracker);
  }
}
