/*
 * Builds UserPreferencesRepository for Dagger around a UserPreferenceQueries provider. create
 * stores the provider, get reads one queries object per call, and newInstance constructs the
 * repository from it.
 */
package com.ixroro.repositories.preferences;

import com.ixroro.persistence.UserPreferenceQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesRepository_Factory implements Factory<UserPreferencesRepository> {
  private final Provider<UserPreferenceQueries> userPreferenceQueriesProvider;

  public UserPreferencesRepository_Factory(Provider<UserPreferenceQueries> userPreferenceQueriesProvider) {
    this.userPreferenceQueriesProvider = userPreferenceQueriesProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // This factory caches nothing, so every get yields a new repository unless a scoped binding
    // wraps the factory.
    return newInstance(userPreferenceQueriesProvider.get());
  }

  public static UserPreferencesRepository_Factory create(Provider<UserPreferenceQueries> userPreferenceQueriesProvider) {
    return new UserPreferencesRepository_Factory(userPreferenceQueriesProvider);
  }

  public static UserPreferencesRepository newInstance(UserPreferenceQueries userPreferenceQueries) {
    return new UserPreferencesRepository(userPreferenceQueries);
  }
}
