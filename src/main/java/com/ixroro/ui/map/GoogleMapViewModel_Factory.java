/*
 * Supplies GoogleMapViewModel instances from five use-case providers. The constructor or create
 * only stores the providers. get resolves each one and hands the results to newInstance, which
 * calls the view model constructor in the same argument order. newInstance can also be called
 * directly with ready use cases, skipping the providers.
 */
package com.ixroro.ui.map;

import com.ixroro.repositories.assets.GetGeoMapUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapViewModel_Factory implements Factory<GoogleMapViewModel> {
  /**
   * Held as providers so that each use case is resolved when get is called, not when the factory
   * is built.
   */
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  public GoogleMapViewModel_Factory(Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getGeoMapUseCaseProvider = getGeoMapUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
  }

  /**
   * Each call builds a new view model; whether the five use cases behind it are shared between
   * calls depends on how those use cases are bound.
   */
  @Override
  public GoogleMapViewModel get() {
    return newInstance(getEventConfigUseCaseProvider.get(), deleteEventDataUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getGeoMapUseCaseProvider.get(), getSessionsUseCaseProvider.get());
  }

  public static GoogleMapViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider) {
    return new GoogleMapViewModel_Factory(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getGeoMapUseCaseProvider, getSessionsUseCaseProvider);
  }

  /**
   * All five parameters have distinct types, so a reordering here fails to compile rather than
   * passing the wrong use case to the view model.
   */
  public static GoogleMapViewModel newInstance(GetEventConfigUseCase getEventConfigUseCase,
      DeleteEventDataUseCase deleteEventDataUseCase, FetchEventDataUseCase fetchEventDataUseCase,
      GetGeoMapUseCase getGeoMapUseCase, GetSessionsUseCase getSessionsUseCase) {
    return new GoogleMapViewModel(getEventConfigUseCase, deleteEventDataUseCase, fetchEventDataUseCase, getGeoMapUseCase, getSessionsUseCase);
  }
}
