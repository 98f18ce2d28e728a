/*
 * Builds SplashViewModel instances for Dagger from six dependency providers. The constructor and
 * create only store the providers. get resolves each one in the view model's constructor-parameter
 * order and passes the results to newInstance, which invokes the constructor. Every get call
 * therefore yields a new SplashViewModel, while whether its dependencies are shared is up to the
 * supplied providers.
 */
package com.ixroro.ui.splash;

import com.ixroro.EventDetailsProvider;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DataManager;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.data.GetRemoteConfigUseCase;
import com.ixroro.repositories.event.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Holds a Provider of EventDetailsProvider, so get yields the EventDetailsProvider instance
   * itself, which the view model receives as its second argument.
   */
  private final Provider<EventDetailsProvider> eventDetailsProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  public SplashViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<EventDetailsProvider> eventDetailsProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventDetailsProvider = eventDetailsProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each provider is called once per get, left to right; an exception from any of them
    // propagates and no view model is created.
    return newInstance(dataManagerProvider.get(), eventDetailsProvider.get(), eventsRepositoryProvider.get(), getEventConfigUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<EventDetailsProvider> eventDetailsProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider) {
    return new SplashViewModel_Factory(dataManagerProvider, eventDetailsProvider, eventsRepositoryProvider, getEventConfigUseCaseProvider, fetchEventDataUseCaseProvider, getRemoteConfigUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances without providers; get delegates here so the
   * constructor call lives in one place, and any change to SplashViewModel's constructor must be
   * mirrored here and in get.
   */
  public static SplashViewModel newInstance(DataManager dataManager,
      EventDetailsProvider eventDetailsProvider, EventsRepository eventsRepository,
      GetEventConfigUseCase getEventConfigUseCase,
      FetchEventDataUseCase fetchEventDataUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase) {
    return new SplashViewModel(dataManager, eventDetailsProvider, eventsRepository, getEventConfigUseCase, fetchEventDataUseCase, getRemoteConfigUseCase);
  }
}
