/*
 * Supplies EventsApi by giving the Retrofit from its provider to ApiModule.provideEventsApi.
 * Nothing is cached here: each get reads the provider again and runs the module method again. The
 * static helper performs that call, and a null return becomes a NullPointerException with the
 * fixed message rather than a null result.
 */
package com.ixroro.di.module;

import com.ixroro.network.event.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEventsApiFactory implements Factory<EventsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEventsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    return provideEventsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEventsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEventsApiFactory(module, retrofitProvider);
  }

  public static EventsApi provideEventsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideEventsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
