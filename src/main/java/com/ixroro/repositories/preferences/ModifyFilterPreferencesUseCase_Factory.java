/*
 * Supplies ModifyFilterPreferencesUseCase objects that pair a filter preferences repository with a
 * user preferences repository. get() resolves both providers and passes them to newInstance, which
 * builds a new use case. UserPreferencesRepository is also required by
 * ModifyPersonUseCase_Factory, so whether the two use cases see the same preferences object
 * depends on how its provider is bound.
 */
package com.ixroro.repositories.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyFilterPreferencesUseCase_Factory implements Factory<ModifyFilterPreferencesUseCase> {
  private final Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifyFilterPreferencesUseCase_Factory(
      Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.filterPreferencesRepositoryProvider = filterPreferencesRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifyFilterPreferencesUseCase get() {
    // FilterPreferencesRepository is requested before UserPreferencesRepository, because Java
    // evaluates arguments from left to right.
    return newInstance(filterPreferencesRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ModifyFilterPreferencesUseCase_Factory create(
      Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifyFilterPreferencesUseCase_Factory(filterPreferencesRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * The two parameter types are distinct, so swapping them here or in the constructor fails to
   * compile instead of silently crossing the repositories.
   */
  public static ModifyFilterPreferencesUseCase newInstance(
      FilterPreferencesRepository filterPreferencesRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ModifyFilterPreferencesUseCase(filterPreferencesRepository, userPreferencesRepository);
  }
}
