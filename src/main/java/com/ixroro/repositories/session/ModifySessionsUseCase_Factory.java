/*
 * Supplies ModifySessionsUseCase with a SessionsRepository and the user preferences repository.
 * create wraps both providers, get reads each once per call in constructor order, and newInstance
 * constructs the use case without going through the providers.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifySessionsUseCase_Factory implements Factory<ModifySessionsUseCase> {
  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifySessionsUseCase_Factory(Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifySessionsUseCase get() {
    // No instance is kept, so two gets give two use cases; any sharing of the repositories comes
    // from the providers.
    return newInstance(sessionsRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ModifySessionsUseCase_Factory create(Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifySessionsUseCase_Factory(sessionsRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static ModifySessionsUseCase newInstance(SessionsRepository sessionsRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ModifySessionsUseCase(sessionsRepository, userPreferencesRepository);
  }
}
