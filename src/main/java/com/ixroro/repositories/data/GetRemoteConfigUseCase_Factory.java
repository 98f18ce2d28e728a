/*
 * Builds GetRemoteConfigUseCase from a BaseRemoteConfig and a Moshi instance, both resolved from
 * their providers inside get() on every call. The constructor and create just keep the providers.
 * newInstance builds directly and is what get() delegates to, so a change to the use case's
 * constructor means updating its signature.
 */
package com.ixroro.repositories.data;

import com.ixroro.utils.BaseRemoteConfig;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteConfigUseCase_Factory implements Factory<GetRemoteConfigUseCase> {
  private final Provider<BaseRemoteConfig> remoteConfigProvider;

  private final Provider<Moshi> moshiProvider;

  public GetRemoteConfigUseCase_Factory(Provider<BaseRemoteConfig> remoteConfigProvider,
      Provider<Moshi> moshiProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public GetRemoteConfigUseCase get() {
    return newInstance(remoteConfigProvider.get(), moshiProvider.get());
  }

  public static GetRemoteConfigUseCase_Factory create(Provider<BaseRemoteConfig> remoteConfigProvider,
      Provider<Moshi> moshiProvider) {
    return new GetRemoteConfigUseCase_Factory(remoteConfigProvider, moshiProvider);
  }

  public static GetRemoteConfigUseCase newInstance(BaseRemoteConfig remoteConfig,
      Moshi moshi) {
    return new GetRemoteConfigUseCase(remoteConfig, moshi);
  }
}
