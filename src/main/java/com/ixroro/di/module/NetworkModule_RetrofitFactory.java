/*
 * Supplies Retrofit to the Dagger graph by passing an OkHttpClient and a Moshi instance, each
 * resolved from its own provider, to NetworkModule.retrofit. The constructor and create() only
 * keep the module and both providers. get() resolves the client first and then Moshi, and the
 * static retrofit rejects a null module result.
 */
package com.ixroro.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved anew on each call, and this class caches nothing.
    return retrofit(module, httpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_RetrofitFactory(module, httpClientProvider, moshiProvider);
  }

  public static Retrofit retrofit(NetworkModule module, OkHttpClient httpClient, Moshi moshi) {
    return Preconditions.checkNotNull(module.retrofit(httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
