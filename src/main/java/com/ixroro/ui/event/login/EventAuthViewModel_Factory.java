/*
 * Creates EventAuthViewModel instances for Dagger from ten providers. The constructor and create
 * only store the providers. get pulls one value from each and passes them to newInstance, which is
 * the only place in this class that calls the view model constructor. Each get call returns a new
 * view model, while its dependencies are fresh or shared according to each binding's scope.
 */
package com.ixroro.ui.event.login;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase;
import com.ixroro.ui.auth.AuthInputValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAuthViewModel_Factory implements Factory<EventAuthViewModel> {
  /**
   * The ten provider fields follow the order of newInstance's parameters. get relies on that order
   * because it passes their values by position.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Named for an analytics manager but typed BaseAnalyticsRecorder. Its value becomes
   * newInstance's baseAnalyticsRecorder argument, second in the list.
   */
  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  /**
   * The validator is supplied the same way as the use cases and is fetched last, matching its
   * place as newInstance's final parameter.
   */
  private final Provider<AuthInputValidator> authInputValidatorProvider;

  public EventAuthViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.modifyEventConfigUseCaseProvider = modifyEventConfigUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
    this.authInputValidatorProvider = authInputValidatorProvider;
  }

  @Override
  public EventAuthViewModel get() {
    // Providers are called left to right. If one throws, the providers after it are not called and
    // no view model is built, and values already fetched from earlier providers are dropped.
    return newInstance(accountManagerProvider.get(), analyticsManagerProvider.get(), prefManagerProvider.get(), getUserPreferencesUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), modifyEventConfigUseCaseProvider.get(), getUserUseCaseProvider.get(), modifyUserUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get(), authInputValidatorProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point that returns the concrete factory
   * type.
   */
  public static EventAuthViewModel_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<AuthInputValidator> authInputValidatorProvider) {
    return new EventAuthViewModel_Factory(accountManagerProvider, analyticsManagerProvider, prefManagerProvider, getUserPreferencesUseCaseProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, getRegistrationFormUseCaseProvider, authInputValidatorProvider);
  }

  /**
   * Forwards all ten arguments by position with no checks. A view model can therefore also be
   * built from hand-made dependencies without any providers.
   */
  public static EventAuthViewModel newInstance(AccountManager accountManager,
      BaseAnalyticsRecorder baseAnalyticsRecorder, PrefManager prefManager,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      FetchEventDataUseCase fetchEventDataUseCase,
      ModifyEventConfigUseCase modifyEventConfigUseCase, GetUserUseCase getUserUseCase,
      ModifyUserUseCase modifyUserUseCase, GetRegistrationFormUseCase getRegistrationFormUseCase,
      AuthInputValidator authInputValidator) {
    return new EventAuthViewModel(accountManager, baseAnalyticsRecorder, prefManager, getUserPreferencesUseCase, fetchEventDataUseCase, modifyEventConfigUseCase, getUserUseCase, modifyUserUseCase, getRegistrationFormUseCase, authInputValidator);
  }
}
