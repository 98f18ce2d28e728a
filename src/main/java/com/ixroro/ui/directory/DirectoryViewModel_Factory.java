/*
 * Builds DirectoryViewModel instances from five use-case providers. get() calls each provider
 * once, in constructor order, and passes the results to newInstance, the only place in this file
 * where the view model constructor is called. Both create and the public constructor just store
 * the providers. Each get() call yields a new view model, built from whatever the providers return
 * at that moment.
 */
package com.ixroro.ui.directory;

import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.person.GetPersonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryViewModel_Factory implements Factory<DirectoryViewModel> {
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetPersonUseCase> getPersonUseCaseProvider;

  private final Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider;

  public DirectoryViewModel_Factory(Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getPersonUseCaseProvider = getPersonUseCaseProvider;
    this.getConfigDisplayMessageUseCaseProvider = getConfigDisplayMessageUseCaseProvider;
  }

  @Override
  public DirectoryViewModel get() {
    // Providers are called left to right. If an earlier provider throws, the later ones are not
    // called and no view model is created.
    return newInstance(getEventConfigUseCaseProvider.get(), deleteEventDataUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getPersonUseCaseProvider.get(), getConfigDisplayMessageUseCaseProvider.get());
  }

  /**
   * Same as the constructor; no provider is called here.
   */
  public static DirectoryViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    return new DirectoryViewModel_Factory(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getPersonUseCaseProvider, getConfigDisplayMessageUseCaseProvider);
  }

  /**
   * Lets callers that already hold the five use cases build the view model without providers. It
   * adds no checks, so null arguments reach the constructor as given.
   */
  public static DirectoryViewModel newInstance(
      GetEventConfigUseCase getEventConfigUseCase,
      DeleteEventDataUseCase deleteEventDataUseCase,
      FetchEventDataUseCase fetchEventDataUseCase, GetPersonUseCase getPersonUseCase,
      GetConfigDisplayMessageUseCase getConfigDisplayMessageUseCase) {
    return new DirectoryViewModel(getEventConfigUseCase, deleteEventDataUseCase, fetchEventDataUseCase, getPersonUseCase, getConfigDisplayMessageUseCase);
  }
}
