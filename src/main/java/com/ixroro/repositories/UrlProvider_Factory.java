/*
 * Creates UrlProvider from a PrefManager provider. get() reads the provider each time and returns
 * a new UrlProvider, while newInstance skips providers entirely.
 */
package com.ixroro.repositories;

import com.ixroro.persistence.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlProvider_Factory implements Factory<UrlProvider> {
  private final Provider<PrefManager> prefManagerProvider;

  public UrlProvider_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public UrlProvider get() {
    return newInstance(prefManagerProvider.get());
  }

  /**
   * Same as the constructor; the provider is not read here.
   */
  public static UrlProvider_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new UrlProvider_Factory(prefManagerProvider);
  }

  public static UrlProvider newInstance(PrefManager prefManager) {
    return new UrlProvider(prefManager);
  }
}
