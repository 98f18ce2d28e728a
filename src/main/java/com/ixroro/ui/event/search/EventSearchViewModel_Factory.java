/*
 * Builds EventSearchViewModel instances from nine dependency providers. Construction stores the
 * providers, and no dependency is resolved then. Each get() call reads every provider once and
 * passes the nine values to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready-made values, skipping the providers. The factory keeps no
 * result, so each get() returns a new EventSearchViewModel.
 */
package com.ixroro.ui.event.search;

import android.content.Context;

import com.ixroro.EventDetailsProvider;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.event.EventsRepository;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSearchViewModel_Factory implements Factory<EventSearchViewModel> {
  /**
   * Each field matches one constructor parameter of EventSearchViewModel and is read only inside
   * get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Holds a Provider of EventDetailsProvider; the field name carries the suffix only once, like
   * the type's own name.
   */
  private final Provider<EventDetailsProvider> eventDetailsProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  public EventSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EventDetailsProvider> eventDetailsProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.eventDetailsProvider = eventDetailsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.modifyEventConfigUseCaseProvider = modifyEventConfigUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.getRegistrationFormUseCaseProvider = getRegistrationFormUseCaseProvider;
  }

  @Override
  public EventSearchViewModel get() {
    // Providers are called left to right in constructor parameter order. A provider whose get()
    // has side effects therefore runs before those listed after it. If any provider throws, no
    // view model is built. The nine argument types are all distinct, so reordering the arguments
    // would fail to compile.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), eventDetailsProvider.get(), analyticsManagerProvider.get(), eventsRepositoryProvider.get(), fetchEventDataUseCaseProvider.get(), modifyEventConfigUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), getRegistrationFormUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor. It only stores the providers and resolves nothing until get()
   * is called.
   */
  public static EventSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EventDetailsProvider> eventDetailsProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider) {
    return new EventSearchViewModel_Factory(contextProvider, accountManagerProvider, eventDetailsProvider, analyticsManagerProvider, eventsRepositoryProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getUserPreferencesUseCaseProvider, getRegistrationFormUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no checks, so any null reaches
   * EventSearchViewModel unchanged. Tests or other callers can use it to build a view model from
   * plain objects.
   */
  public static EventSearchViewModel newInstance(Context context, AccountManager accountManager,
      EventDetailsProvider eventDetailsProvider, BaseAnalyticsRecorder analyticsManager,
      EventsRepository eventsRepository, FetchEventDataUseCase fetchEventDataUseCase,
      ModifyEventConfigUseCase modifyEventConfigUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      GetRegistrationFormUseCase getRegistrationFormUseCase) {
    return new EventSearchViewModel(context, accountManager, eventDetailsProvider, analyticsManager, eventsRepository, fetchEventDataUseCase, modifyEventConfigUseCase, getUserPreferencesUseCase, getRegistrationFormUseCase);
  }
}
