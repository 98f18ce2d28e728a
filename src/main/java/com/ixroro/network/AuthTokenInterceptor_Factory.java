/*
 * Dagger factory for AuthTokenInterceptor: create() stores the PrefManager provider, and get()
 * resolves it and passes it to newInstance(), which can also be called directly. Nothing is cached
 * here, so each get() builds a new interceptor.
 */
package com.ixroro.network;

import com.ixroro.persistence.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenInterceptor_Factory implements Factory<AuthTokenInterceptor> {
  private final Provider<PrefManager> prefManagerProvider;

  public AuthTokenInterceptor_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    return newInstance(prefManagerProvider.get());
  }

  public static AuthTokenInterceptor_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new AuthTokenInterceptor_Factory(prefManagerProvider);
  }

  public static AuthTokenInterceptor newInstance(PrefManager prefManager) {
    return new AuthTokenInterceptor(prefManager);
  }
}
