/*
 * Builds GetFilterPreferencesUseCase for Dagger's object graph from two providers, one per
 * constructor argument. create wraps the providers. get asks each provider for a value on every
 * call and passes both to newInstance, which calls the constructor directly. Whether repeated gets
 * share the same repositories depends only on how the providers are scoped.
 */
package com.ixroro.repositories.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFilterPreferencesUseCase_Factory implements Factory<GetFilterPreferencesUseCase> {
  private final Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetFilterPreferencesUseCase_Factory(Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.filterPreferencesRepositoryProvider = filterPreferencesRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetFilterPreferencesUseCase get() {
    // Providers are read in constructor order: filter preferences repository first, then user
    // preferences repository.
    return newInstance(filterPreferencesRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static GetFilterPreferencesUseCase_Factory create(Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetFilterPreferencesUseCase_Factory(filterPreferencesRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetFilterPreferencesUseCase newInstance(FilterPreferencesRepository filterPreferencesRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetFilterPreferencesUseCase(filterPreferencesRepository, userPreferencesRepository);
  }
}
