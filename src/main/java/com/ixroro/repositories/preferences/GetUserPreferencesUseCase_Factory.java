/*
 * Supplies GetUserPreferencesUseCase to Dagger. create stores the repository provider, and each
 * get pulls a repository from it and hands it to newInstance, which calls the constructor.
 */
package com.ixroro.repositories.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserPreferencesUseCase_Factory implements Factory<GetUserPreferencesUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetUserPreferencesUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetUserPreferencesUseCase get() {
    // Every call builds a fresh use case; the provider alone decides whether the repository is
    // shared.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static GetUserPreferencesUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetUserPreferencesUseCase_Factory(userPreferencesRepositoryProvider);
  }

  public static GetUserPreferencesUseCase newInstance(UserPreferencesRepository userPreferencesRepository) {
    return new GetUserPreferencesUseCase(userPreferencesRepository);
  }
}
