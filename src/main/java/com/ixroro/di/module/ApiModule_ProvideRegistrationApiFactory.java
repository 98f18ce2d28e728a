/*
 * Supplies RegistrationApi from a Retrofit instance via the module's provideRegistrationApi. The
 * Retrofit is not fetched when create runs, only when get is called, and it is fetched again on
 * each call. The static provideRegistrationApi can be used without a provider, and it throws a
 * NullPointerException whenever the module method returns null.
 */
package com.ixroro.di.module;

import com.ixroro.network.registration.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRegistrationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    return provideRegistrationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRegistrationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRegistrationApiFactory(module, retrofitProvider);
  }

  public static RegistrationApi provideRegistrationApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRegistrationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
