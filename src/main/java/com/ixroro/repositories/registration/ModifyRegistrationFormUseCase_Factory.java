/*
 * Supplies ModifyRegistrationFormUseCase from a RegistrationRepository provider. create wraps the
 * provider, get obtains a repository on each call, and newInstance passes it straight to the
 * constructor.
 */
package com.ixroro.repositories.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyRegistrationFormUseCase_Factory implements Factory<ModifyRegistrationFormUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public ModifyRegistrationFormUseCase_Factory(Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public ModifyRegistrationFormUseCase get() {
    // The repository is fetched here, at get time, not when the factory is created, and a new use
    // case results each time.
    return newInstance(registrationRepositoryProvider.get());
  }

  public static ModifyRegistrationFormUseCase_Factory create(Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new ModifyRegistrationFormUseCase_Factory(registrationRepositoryProvider);
  }

  public static ModifyRegistrationFormUseCase newInstance(RegistrationRepository registrationRepository) {
    return new ModifyRegistrationFormUseCase(registrationRepository);
  }
}
