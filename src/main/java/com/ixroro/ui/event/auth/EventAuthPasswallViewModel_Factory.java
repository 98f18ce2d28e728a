/*
 * Builds EventAuthPasswallViewModel instances from six providers: account handling, stored
 * preferences, event data fetching, event config changes, registration forms and input validation.
 * get() takes one value from each provider in constructor order and passes them to newInstance,
 * which calls the constructor. Both create and the constructor only store the providers. Each
 * get() builds a fresh view model, while whether its dependencies are shared depends on how the
 * providers are scoped.
 */
package com.ixroro.ui.event.auth;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.ui.auth.AuthInputValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAuthPasswallViewModel_Factory implements Factory<EventAuthPasswallViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  private final Provider<AuthInputValidator> authInputValidatorProvider;

  public EventAuthPasswallViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.modifyEventConfigUseCaseProvider = modifyEventConfigUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
    this.authInputValidatorProvider = authInputValidatorProvider;
  }

  @Override
  public EventAuthPasswallViewModel get() {
    // Providers are called left to right. If one throws, the later ones are not called and no view
    // model is returned.
    return newInstance(accountManagerProvider.get(), prefManagerProvider.get(), fetchEventDataUseCaseProvider.get(), modifyEventConfigUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get(), authInputValidatorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It calls no provider, so building this factory does
   * nothing beyond storing references.
   */
  public static EventAuthPasswallViewModel_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    return new EventAuthPasswallViewModel_Factory(accountManagerProvider, prefManagerProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getRegistrationFormUseCaseProvider, authInputValidatorProvider);
  }

  /**
   * Bypasses the providers entirely, letting callers that already have the six dependencies build
   * the view model directly. No argument is checked for null before the constructor runs.
   */
  public static EventAuthPasswallViewModel newInstance(AccountManager accountManager,
      PrefManager prefManager, FetchEventDataUseCase fetchEventDataUseCase,
      ModifyEventConfigUseCase modifyEventConfigUseCase,
      GetRegistrationFormUseCase getRegistrationFormUseCase,
      AuthInputValidator authInputValidator) {
    return new EventAuthPasswallViewModel(accountManager, prefManager, fetchEventDataUseCase, modifyEventConfigUseCase, getRegistrationFormUseCase, authInputValidator);
  }
}
