/*
 * Creates EventDiscoveryViewModel instances for Dagger from seven providers. The constructor and
 * create only store the providers. get takes one value from each in turn and passes them to
 * newInstance, which is the only place in this class that calls the view model constructor. Every
 * get call returns a new view model, while its dependencies are fresh or shared according to each
 * binding's scope.
 */
package com.ixroro.ui.event.discovery;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.event.GetDiscoveryEventsUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDiscoveryViewModel_Factory implements Factory<EventDiscoveryViewModel> {
  /**
   * The seven provider fields match the view model constructor's parameters one to one, in the
   * same order that newInstance takes them.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private final Provider<GetDiscoveryEventsUseCase> getDiscoveryEventsUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public EventDiscoveryViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetDiscoveryEventsUseCase> getDiscoveryEventsUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.modifyEventConfigUseCaseProvider = modifyEventConfigUseCaseProvider;
    this.getDiscoveryEventsUseCaseProvider = getDiscoveryEventsUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
    this.analyticsRecorderProvider = analyticsRecorderProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  /**
   * Providers are called left to right in argument order. If one get fails, construction stops
   * before any view model exists. The fetched values line up by position with newInstance's
   * parameters.
   */
  @Override
  public EventDiscoveryViewModel get() {
    return newInstance(accountManagerProvider.get(), fetchEventDataUseCaseProvider.get(), modifyEventConfigUseCaseProvider.get(), getDiscoveryEventsUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get(), analyticsRecorderProvider.get(), timeBuilderProvider.get());
  }

  /**
   * Same as the constructor, kept as a static entry point that returns the concrete factory type
   * rather than the Factory interface.
   */
  public static EventDiscoveryViewModel_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetDiscoveryEventsUseCase> getDiscoveryEventsUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new EventDiscoveryViewModel_Factory(accountManagerProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getDiscoveryEventsUseCaseProvider, getRegistrationFormUseCaseProvider, analyticsRecorderProvider, timeBuilderProvider);
  }

  /**
   * Passes the seven dependencies on by position without any checks. This means it can also build
   * a view model from hand-made dependencies with no providers at all.
   */
  public static EventDiscoveryViewModel newInstance(AccountManager accountManager,
      FetchEventDataUseCase fetchEventDataUseCase,
      ModifyEventConfigUseCase modifyEventConfigUseCase,
      GetDiscoveryEventsUseCase getDiscoveryEventsUseCase,
      GetRegistrationFormUseCase getRegistrationFormUseCase,
      BaseAnalyticsRecorder baseAnalyticsRecorder, TimeBuilder timeBuilder) {
    return new EventDiscoveryViewModel(accountManager, fetchEventDataUseCase, modifyEventConfigUseCase, getDiscoveryEventsUseCase, getRegistrationFormUseCase, baseAnalyticsRecorder, timeBuilder);
  }
}
