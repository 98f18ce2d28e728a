/*
 * Dagger factory that builds AccountManager from providers of AuthRepository, ProfileRepository
 * and ModifyUserUseCase. get resolves all three providers and hands them to newInstance, and
 * create simply wraps the providers.
 */
package com.ixroro.repositories;

import com.ixroro.repositories.profile.ProfileRepository;
import com.ixroro.repositories.user.ModifyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  public AccountManager_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
  }

  @Override
  public AccountManager get() {
    // Each call asks every provider again, so whether dependencies are shared depends on the
    // providers' own scoping.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(), modifyUserUseCaseProvider.get());
  }

  public static AccountManager_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider) {
    return new AccountManager_Factory(authRepositoryProvider, profileRepositoryProvider, modifyUserUseCaseProvider);
  }

  /**
   * Builds directly from ready instances, with no providers involved.
   */
  public static AccountManager newInstance(AuthRepository authRepository,
      ProfileRepository profileRepository,
      ModifyUserUseCase modifyUserUseCase) {
    return new AccountManager(authRepository, profileRepository, modifyUserUseCase);
  }
}
