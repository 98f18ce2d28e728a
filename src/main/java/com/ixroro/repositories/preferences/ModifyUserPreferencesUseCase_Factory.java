/*
 * Supplies ModifyUserPreferencesUseCase to Dagger from a single repository provider. create wraps
 * the provider, and get pulls a repository from it each time and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.ixroro.repositories.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyUserPreferencesUseCase_Factory implements Factory<ModifyUserPreferencesUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifyUserPreferencesUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifyUserPreferencesUseCase get() {
    // Each call builds a new use case; whether the repository is shared is up to the provider's
    // scope.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static ModifyUserPreferencesUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifyUserPreferencesUseCase_Factory(userPreferencesRepositoryProvider);
  }

  public static ModifyUserPreferencesUseCase newInstance(UserPreferencesRepository userPreferencesRepository) {
    return new ModifyUserPreferencesUseCase(userPreferencesRepository);
  }
}
