/*
 * Supplies GetGeoMapUseCase, built on the same two dependencies as the custom page use case:
 * AssetsRepository and UserPreferencesRepository. Nothing is resolved when the factory is made.
 * Each get() call reads both providers and constructs a new use case through newInstance.
 */
package com.ixroro.repositories.assets;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGeoMapUseCase_Factory implements Factory<GetGeoMapUseCase> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetGeoMapUseCase_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetGeoMapUseCase get() {
    return newInstance(assetsRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static GetGeoMapUseCase_Factory create(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetGeoMapUseCase_Factory(assetsRepositoryProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Constructs directly from existing dependencies. The parameter order, with the assets
   * repository first, matches the use case constructor.
   */
  public static GetGeoMapUseCase newInstance(AssetsRepository assetsRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetGeoMapUseCase(assetsRepository, userPreferencesRepository);
  }
}
