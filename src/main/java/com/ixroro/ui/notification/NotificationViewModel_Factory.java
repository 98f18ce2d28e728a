/*
 * Builds NotificationViewModel instances from five dependency providers. The constructor and
 * create only store the providers. get() resolves each one once and hands the values to
 * newInstance, which calls the view model constructor in a fixed order. Callers that already hold
 * the five dependencies can call newInstance directly and bypass the providers.
 */
package com.ixroro.ui.notification;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.BaseNotificationManager;
import com.ixroro.repositories.GetNotificationsUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<BaseNotificationManager> notificationManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public NotificationViewModel_Factory(
      Provider<BaseNotificationManager> notificationManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  /**
   * Produces a new view model on every call rather than caching one, so any sharing must come from
   * scoping at the caller.
   */
  @Override
  public NotificationViewModel get() {
    // The argument order is notification manager, preferences, event config, notifications use
    // case, then time builder, and it must match the NotificationViewModel constructor; the types
    // all differ, so a wrong order fails to compile.
    return newInstance(notificationManagerProvider.get(), prefManagerProvider.get(), getEventConfigUseCaseProvider.get(), getNotificationsUseCaseProvider.get(), timeBuilderProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<BaseNotificationManager> notificationManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    // Only stores the providers, so no dependency is resolved until get() is called.
    return new NotificationViewModel_Factory(notificationManagerProvider, prefManagerProvider, getEventConfigUseCaseProvider, getNotificationsUseCaseProvider, timeBuilderProvider);
  }

  public static NotificationViewModel newInstance(BaseNotificationManager notificationManager,
      PrefManager prefManager, GetEventConfigUseCase getEventConfigUseCase,
      GetNotificationsUseCase getNotificationsUseCase, TimeBuilder timeBuilder) {
    // Static so the view model can be built from concrete values, for example in tests, without
    // wrapping them in providers.
    return new NotificationViewModel(notificationManager, prefManager, getEventConfigUseCase, getNotificationsUseCase, timeBuilder);
  }
}
