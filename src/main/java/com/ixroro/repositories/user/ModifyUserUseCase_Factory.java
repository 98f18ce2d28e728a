/*
 * Supplies ModifyUserUseCase with a UserRepository, the user preferences repository and a
 * PrefManager from the persistence package. create stores one provider for each, get reads all
 * three on every call in constructor order, and newInstance passes them directly to the
 * constructor.
 */
package com.ixroro.repositories.user;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyUserUseCase_Factory implements Factory<ModifyUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * Unlike the two repositories, PrefManager comes from the persistence package; it is also
   * resolved only at get time.
   */
  private final Provider<PrefManager> prefManagerProvider;

  public ModifyUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ModifyUserUseCase get() {
    // Order is user repository, user preferences repository, then pref manager; their distinct
    // types keep a mix-up from compiling.
    return newInstance(userRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static ModifyUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new ModifyUserUseCase_Factory(userRepositoryProvider, userPreferencesRepositoryProvider, prefManagerProvider);
  }

  public static ModifyUserUseCase newInstance(UserRepository userRepository,
      UserPreferencesRepository userPreferencesRepository,
      PrefManager prefManager) {
    return new ModifyUserUseCase(userRepository, userPreferencesRepository, prefManager);
  }
}
