/*
 * Creates InfoActivityViewModel instances from four use cases. get() resolves each provider and
 * hands the results to newInstance, so every call builds a new view model. create and newInstance
 * let other code obtain the factory, or build the view model directly without providers.
 */
package com.ixroro.ui.info;

import com.ixroro.repositories.assets.GetCustomPageUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoActivityViewModel_Factory implements Factory<InfoActivityViewModel> {
  /**
   * All four providers are stored as given; none is resolved until get() runs.
   */
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider;

  public InfoActivityViewModel_Factory(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getCustomPageUseCaseProvider = getCustomPageUseCaseProvider;
  }

  /**
   * Providers are resolved left to right. If an earlier one throws, the later ones are never asked
   * and no view model is built.
   */
  @Override
  public InfoActivityViewModel get() {
    return newInstance(getEventConfigUseCaseProvider.get(), deleteEventDataUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getCustomPageUseCaseProvider.get());
  }

  /**
   * Same as the constructor; the argument order matches the fields and newInstance.
   */
  public static InfoActivityViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider) {
    return new InfoActivityViewModel_Factory(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getCustomPageUseCaseProvider);
  }

  /**
   * The argument order must match the InfoActivityViewModel constructor. Reordering that
   * constructor without updating this call mismatches the parameters or fails to compile.
   */
  public static InfoActivityViewModel newInstance(GetEventConfigUseCase getEventConfigUseCase,
      DeleteEventDataUseCase deleteEventDataUseCase,
      FetchEventDataUseCase fetchEventDataUseCase,
      GetCustomPageUseCase getCustomPageUseCase) {
    return new InfoActivityViewModel(getEventConfigUseCase, deleteEventDataUseCase, fetchEventDataUseCase, getCustomPageUseCase);
  }
}
