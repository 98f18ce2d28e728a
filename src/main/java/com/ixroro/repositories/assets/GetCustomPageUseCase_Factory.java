/*
 * Builds GetCustomPageUseCase from the assets repository and the user preferences repository. The
 * factory constructor and create only keep the two providers. get() resolves the assets repository
 * first and the user preferences repository second, then passes both to newInstance, which calls
 * the use case constructor.
 */
package com.ixroro.repositories.assets;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomPageUseCase_Factory implements Factory<GetCustomPageUseCase> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetCustomPageUseCase_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetCustomPageUseCase get() {
    // Providers are read again on every call, so each call returns a new use case built from
    // whatever the providers return at that moment.
    return newInstance(assetsRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static GetCustomPageUseCase_Factory create(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetCustomPageUseCase_Factory(assetsRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetCustomPageUseCase newInstance(AssetsRepository assetsRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetCustomPageUseCase(assetsRepository, userPreferencesRepository);
  }
}
