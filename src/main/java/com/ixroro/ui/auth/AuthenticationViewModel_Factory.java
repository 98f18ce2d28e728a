/*
 * Builds AuthenticationViewModel objects for Dagger from ten providers held as fields. Nothing is
 * resolved when the factory is created; each get() pulls one value from every provider and passes
 * them to newInstance, which calls the view model's constructor. create() is the static entry a
 * component uses, while newInstance lets code that already holds the dependencies build a view
 * model without providers. Whether two view models share a dependency depends only on what each
 * provider returns.
 */
package com.ixroro.ui.auth;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  /**
   * The ten provider fields are final and set once; their order mirrors the
   * AuthenticationViewModel constructor and must be kept in step with it.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Typed BaseAnalyticsRecorder while named analyticsManager, matching the view model
   * constructor's parameter of that name.
   */
  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  /**
   * A provider here can be backed by AuthenticationResponseHandler_Factory, whose get() builds a
   * new handler every time.
   */
  private final Provider<AuthenticationResponseHandler> authenticationResponseHandlerProvider;

  /**
   * Likewise may be backed by AuthInputValidator_Factory, which returns a new validator per call.
   */
  private final Provider<AuthInputValidator> authInputValidatorProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  /**
   * Only stores references; a provider that fails or yields null goes unnoticed until get() runs.
   */
  public AuthenticationViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<AuthenticationResponseHandler> authenticationResponseHandlerProvider,
      Provider<AuthInputValidator> authInputValidatorProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authenticationResponseHandlerProvider = authenticationResponseHandlerProvider;
    this.authInputValidatorProvider = authInputValidatorProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Java evaluates the ten get() calls left to right before newInstance runs; if one throws, the
    // later providers are not called and no view model is created.
    return newInstance(accountManagerProvider.get(), prefManagerProvider.get(), analyticsManagerProvider.get(), authenticationResponseHandlerProvider.get(), authInputValidatorProvider.get(), getEventConfigUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getUserUseCaseProvider.get(), modifyUserUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; offered as a static method so callers need not name the
   * constructor.
   */
  public static AuthenticationViewModel_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<AuthenticationResponseHandler> authenticationResponseHandlerProvider,
      Provider<AuthInputValidator> authInputValidatorProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider) {
    return new AuthenticationViewModel_Factory(accountManagerProvider, prefManagerProvider, analyticsManagerProvider, authenticationResponseHandlerProvider, authInputValidatorProvider, getEventConfigUseCaseProvider, fetchEventDataUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, getRegistrationFormUseCaseProvider);
  }

  /**
   * get() funnels through here so construction happens in one place; changing the view model
   * constructor means changing this signature and the get() call together.
   */
  public static AuthenticationViewModel newInstance(AccountManager accountManager,
      PrefManager prefManager, BaseAnalyticsRecorder analyticsManager,
      AuthenticationResponseHandler authenticationResponseHandler,
      AuthInputValidator authInputValidator, GetEventConfigUseCase getEventConfigUseCase,
      FetchEventDataUseCase fetchEventDataUseCase, GetUserUseCase getUserUseCase,
      ModifyUserUseCase modifyUserUseCase, GetRegistrationFormUseCase getRegistrationFormUseCase) {
    return new AuthenticationViewModel(accountManager, prefManager, analyticsManager, authenticationResponseHandler, authInputValidator, getEventConfigUseCase, fetchEventDataUseCase, getUserUseCase, modifyUserUseCase, getRegistrationFormUseCase);
  }
}
