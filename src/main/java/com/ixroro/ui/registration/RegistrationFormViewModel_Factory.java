/*
 * Builds RegistrationFormViewModel instances from three use-case providers. The constructor and
 * create only store the providers. get() resolves each one and passes the results to newInstance,
 * which calls the view model constructor with event config, read-form and modify-form use cases in
 * that order.
 */
package com.ixroro.ui.registration;

import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.repositories.registration.ModifyRegistrationFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFormViewModel_Factory implements Factory<RegistrationFormViewModel> {
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  private final Provider<ModifyRegistrationFormUseCase> modifyRegistrationFormUseCaseProvider;

  public RegistrationFormViewModel_Factory(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<ModifyRegistrationFormUseCase> modifyRegistrationFormUseCaseProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
    this.modifyRegistrationFormUseCaseProvider = modifyRegistrationFormUseCaseProvider;
  }

  @Override
  public RegistrationFormViewModel get() {
    // A new view model is built on every call and nothing is cached here; each provider is asked
    // once per call, so sharing of the use cases depends on their scoping.
    return newInstance(getEventConfigUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get(), modifyRegistrationFormUseCaseProvider.get());
  }

  public static RegistrationFormViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<ModifyRegistrationFormUseCase> modifyRegistrationFormUseCaseProvider) {
    // Same as the constructor; no provider is invoked until get() runs.
    return new RegistrationFormViewModel_Factory(getEventConfigUseCaseProvider, getRegistrationFormUseCaseProvider, modifyRegistrationFormUseCaseProvider);
  }

  public static RegistrationFormViewModel newInstance(
      GetEventConfigUseCase getEventConfigUseCase,
      GetRegistrationFormUseCase getRegistrationFormUseCase,
      ModifyRegistrationFormUseCase modifyRegistrationFormUseCase) {
    // Usable directly with already-built use cases, and the argument order has to match the
    // RegistrationFormViewModel constructor.
    return new RegistrationFormViewModel(getEventConfigUseCase, getRegistrationFormUseCase, modifyRegistrationFormUseCase);
  }
}
