/*
 * Creates UserListViewModel objects from four use cases: event config, event attendance, session
 * attendance and config display message. The constructor keeps one provider per use case. get
 * resolves them and calls newInstance, which forwards them unchanged to the view model
 * constructor. create is a static shortcut to the constructor.
 */
package com.ixroro.ui.user.list;

import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.event.GetEventAttendanceUseCase;
import com.ixroro.repositories.session.GetSessionAttendanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListViewModel_Factory implements Factory<UserListViewModel> {
  /**
   * Storing providers instead of values means each get call resolves the use cases again.
   */
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetEventAttendanceUseCase> getEventAttendanceUseCaseProvider;

  private final Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

  private final Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider;

  /**
   * The providers are not checked for null. A null one fails only when get calls it.
   */
  public UserListViewModel_Factory(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetEventAttendanceUseCase> getEventAttendanceUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getEventAttendanceUseCaseProvider = getEventAttendanceUseCaseProvider;
    this.getSessionAttendanceUseCaseProvider = getSessionAttendanceUseCaseProvider;
    this.getConfigDisplayMessageUseCaseProvider = getConfigDisplayMessageUseCaseProvider;
  }

  @Override
  public UserListViewModel get() {
    // The providers are resolved from left to right in parameter order. If one throws,
    // construction stops and no view model is returned.
    return newInstance(
        getEventConfigUseCaseProvider.get(),
        getEventAttendanceUseCaseProvider.get(),
        getSessionAttendanceUseCaseProvider.get(),
        getConfigDisplayMessageUseCaseProvider.get());
  }

  public static UserListViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetEventAttendanceUseCase> getEventAttendanceUseCaseProvider,
      Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    return new UserListViewModel_Factory(
        getEventConfigUseCaseProvider,
        getEventAttendanceUseCaseProvider,
        getSessionAttendanceUseCaseProvider,
        getConfigDisplayMessageUseCaseProvider);
  }

  /**
   * Callers that already hold the four use cases can build the view model here without any
   * providers.
   */
  public static UserListViewModel newInstance(
      GetEventConfigUseCase getEventConfigUseCase,
      GetEventAttendanceUseCase getEventAttendanceUseCase,
      GetSessionAttendanceUseCase getSessionAttendanceUseCase,
      GetConfigDisplayMessageUseCase getConfigDisplayMessageUseCase) {
    // This argument order must match the UserListViewModel constructor. Changing that constructor
    // means updating both this call and the list in get.
    return new UserListViewModel(
        getEventConfigUseCase,
        getEventAttendanceUseCase,
        getSessionAttendanceUseCase,
        getConfigDisplayMessageUseCase);
  }
}
