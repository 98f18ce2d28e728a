/*
 * Builds ResetPasswordViewModel objects for Dagger from two providers, an AuthRepository and an
 * AuthInputValidator; get() resolves both, repository first, and passes them to newInstance.
 */
package com.ixroro.ui.auth;

import com.ixroro.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthInputValidator> authInputValidatorProvider;

  public ResetPasswordViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authInputValidatorProvider = authInputValidatorProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Resolves both providers on every call, so each get() yields a new view model; whether the
    // repository or validator is shared depends on the providers.
    return newInstance(authRepositoryProvider.get(), authInputValidatorProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    return new ResetPasswordViewModel_Factory(authRepositoryProvider, authInputValidatorProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies.
   */
  public static ResetPasswordViewModel newInstance(AuthRepository authRepository,
      AuthInputValidator authInputValidator) {
    return new ResetPasswordViewModel(authRepository, authInputValidator);
  }
}
