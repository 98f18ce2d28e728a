/*
 * Dagger factory for BaseUrlInterceptor: create() stores the UrlProvider provider, and get()
 * resolves it and passes it to newInstance(), which can also be called directly. Nothing is cached
 * here, so each get() builds a new interceptor.
 */
package com.ixroro.network;

import com.ixroro.repositories.UrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<UrlProvider> urlProviderProvider;

  public BaseUrlInterceptor_Factory(Provider<UrlProvider> urlProviderProvider) {
    this.urlProviderProvider = urlProviderProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    return newInstance(urlProviderProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(Provider<UrlProvider> urlProviderProvider) {
    return new BaseUrlInterceptor_Factory(urlProviderProvider);
  }

  public static BaseUrlInterceptor newInstance(UrlProvider urlProvider) {
    return new BaseUrlInterceptor(urlProvider);
  }
}
