/*
 * Builds ModifyCustomPageUseCase from AssetsRepository and UserPreferencesRepository. The factory
 * stores providers only, and get() reads both each time it is called, so every call returns a
 * separate use case object. create is a static alternative to the constructor, and newInstance
 * builds from dependencies already in hand.
 */
package com.ixroro.repositories.assets;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyCustomPageUseCase_Factory implements Factory<ModifyCustomPageUseCase> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifyCustomPageUseCase_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifyCustomPageUseCase get() {
    // The assets repository is read before user preferences, matching the constructor's parameter
    // order.
    return newInstance(assetsRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ModifyCustomPageUseCase_Factory create(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifyCustomPageUseCase_Factory(assetsRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static ModifyCustomPageUseCase newInstance(AssetsRepository assetsRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ModifyCustomPageUseCase(assetsRepository, userPreferencesRepository);
  }
}
