/*
 * Supplies GetRegistrationFormUseCase instances to Dagger's object graph. The five providers are
 * captured once at construction. Each get() pulls one value from each provider and hands the five
 * values to newInstance, which calls the use case's constructor. The factory keeps no instance of
 * its own, so any sharing of the use case or its dependencies comes from how the providers are
 * bound.
 */
package com.ixroro.repositories.registration;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRegistrationFormUseCase_Factory implements Factory<GetRegistrationFormUseCase> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider shows
   * up only as a NullPointerException on the first get().
   */
  public GetRegistrationFormUseCase_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
  }

  @Override
  public GetRegistrationFormUseCase get() {
    // Java evaluates the arguments left to right, so the providers run in parameter order. For
    // example, if fetchEventDataUseCaseProvider throws, the account manager and registration
    // repository providers have already run, the user and event-config providers never do, and no
    // use case is built.
    return newInstance(accountManagerProvider.get(), registrationRepositoryProvider.get(), fetchEventDataUseCaseProvider.get(), getUserUseCaseProvider.get(), getEventConfigUseCaseProvider.get());
  }

  public static GetRegistrationFormUseCase_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    return new GetRegistrationFormUseCase_Factory(accountManagerProvider, registrationRepositoryProvider, fetchEventDataUseCaseProvider, getUserUseCaseProvider, getEventConfigUseCaseProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, without using any
   * provider.
   */
  public static GetRegistrationFormUseCase newInstance(AccountManager accountManager,
      RegistrationRepository registrationRepository, FetchEventDataUseCase fetchEventDataUseCase,
      GetUserUseCase getUserUseCase, GetEventConfigUseCase getEventConfigUseCase) {
    return new GetRegistrationFormUseCase(accountManager, registrationRepository, fetchEventDataUseCase, getUserUseCase, getEventConfigUseCase);
  }
}
