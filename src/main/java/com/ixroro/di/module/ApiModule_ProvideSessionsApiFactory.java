/*
 * Supplies SessionsApi by handing the Retrofit from its provider to ApiModule.provideSessionsApi.
 * get does the provider read and delegates to the static helper. The helper calls the module and
 * passes the result through Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the fixed message instead of returning null.
 */
package com.ixroro.di.module;

import com.ixroro.network.schedule.SessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSessionsApiFactory implements Factory<SessionsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSessionsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionsApi get() {
    return provideSessionsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSessionsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSessionsApiFactory(module, retrofitProvider);
  }

  public static SessionsApi provideSessionsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSessionsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
