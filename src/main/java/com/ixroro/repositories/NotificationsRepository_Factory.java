/*
 * Creates NotificationsRepository around a NotificationsApi. Holding a Provider rather than the
 * API itself defers obtaining it until get(), and every get() call yields a separate repository.
 * newInstance is the direct path for a caller that already has an API object.
 */
package com.ixroro.repositories;

import com.ixroro.network.notification.NotificationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsApi> notificationsApiProvider;

  public NotificationsRepository_Factory(Provider<NotificationsApi> notificationsApiProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
  }

  @Override
  public NotificationsRepository get() {
    return newInstance(notificationsApiProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<NotificationsApi> notificationsApiProvider) {
    return new NotificationsRepository_Factory(notificationsApiProvider);
  }

  public static NotificationsRepository newInstance(NotificationsApi notificationsApi) {
    return new NotificationsRepository(notificationsApi);
  }
}
