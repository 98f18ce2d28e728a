/*
 * Supplies the AssetsApi by handing a Retrofit instance to an ApiModule method. get pulls the
 * Retrofit from its provider on each call and routes it through the static provideAssetsApi. That
 * helper calls the module and throws a NullPointerException with a fixed message when the module
 * returns null.
 */
package com.ixroro.di.module;

import com.ixroro.network.assets.AssetsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAssetsApiFactory implements Factory<AssetsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAssetsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetsApi get() {
    return provideAssetsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAssetsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAssetsApiFactory(module, retrofitProvider);
  }

  public static AssetsApi provideAssetsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAssetsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
