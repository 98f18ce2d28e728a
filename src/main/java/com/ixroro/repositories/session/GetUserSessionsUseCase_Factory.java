/*
 * Dagger factory that takes a UserPreferencesRepository and a UserSessionRepository from its
 * providers on each get() and constructs a new GetUserSessionsUseCase with them.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserSessionsUseCase_Factory implements Factory<GetUserSessionsUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionsRepositoryProvider;

  /**
   * Only stores the providers; neither one is called until get().
   */
  public GetUserSessionsUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionsRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userSessionsRepositoryProvider = userSessionsRepositoryProvider;
  }

  @Override
  public GetUserSessionsUseCase get() {
    // The preferences provider is resolved before the user-session provider. If the first throws,
    // the second is never called.
    return newInstance(userPreferencesRepositoryProvider.get(), userSessionsRepositoryProvider.get());
  }

  public static GetUserSessionsUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionsRepositoryProvider) {
    return new GetUserSessionsUseCase_Factory(userPreferencesRepositoryProvider, userSessionsRepositoryProvider);
  }

  /**
   * Constructs the use case from values that are already resolved, bypassing both providers.
   */
  public static GetUserSessionsUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository,
      UserSessionRepository userSessionRepository) {
    return new GetUserSessionsUseCase(userPreferencesRepository, userSessionRepository);
  }
}
