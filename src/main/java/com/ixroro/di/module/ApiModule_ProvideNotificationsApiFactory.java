/*
 * Supplies NotificationsApi by passing a Retrofit instance to ApiModule.provideNotificationsApi.
 * The factory keeps the module and a Retrofit provider, and on every get it reads the provider and
 * calls the static helper. The helper wraps the module call in Preconditions.checkNotNull, so a
 * null from the module throws a NullPointerException with the fixed message.
 */
package com.ixroro.di.module;

import com.ixroro.network.notification.NotificationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return provideNotificationsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNotificationsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  public static NotificationsApi provideNotificationsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNotificationsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
