/*
 * Supplies ModifyGeoMapUseCase from AssetsRepository and UserPreferencesRepository providers.
 * Storing providers instead of instances lets the factory exist before either dependency is
 * available. Only get() reads them, once per call, and routes the values through newInstance to
 * the constructor.
 */
package com.ixroro.repositories.assets;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyGeoMapUseCase_Factory implements Factory<ModifyGeoMapUseCase> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifyGeoMapUseCase_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifyGeoMapUseCase get() {
    // Nothing is cached, so each call builds a new ModifyGeoMapUseCase; whether its dependencies
    // are shared depends on the providers.
    return newInstance(assetsRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ModifyGeoMapUseCase_Factory create(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifyGeoMapUseCase_Factory(assetsRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static ModifyGeoMapUseCase newInstance(AssetsRepository assetsRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ModifyGeoMapUseCase(assetsRepository, userPreferencesRepository);
  }
}
