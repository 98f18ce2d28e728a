/*
 * Dagger factory producing AuthRepository from providers of AuthApi and UrlProvider. get resolves
 * both providers on each call, and newInstance builds from ready instances.
 */
package com.ixroro.repositories;

import com.ixroro.network.auth.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UrlProvider> urlProviderProvider;

  public AuthRepository_Factory(Provider<AuthApi> authApiProvider,
      Provider<UrlProvider> urlProviderProvider) {
    this.authApiProvider = authApiProvider;
    this.urlProviderProvider = urlProviderProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call asks both providers again, so repeated calls may give distinct repositories.
    return newInstance(authApiProvider.get(), urlProviderProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApi> authApiProvider,
      Provider<UrlProvider> urlProviderProvider) {
    return new AuthRepository_Factory(authApiProvider, urlProviderProvider);
  }

  public static AuthRepository newInstance(AuthApi authApi,
      UrlProvider urlProvider) {
    return new AuthRepository(authApi, urlProvider);
  }
}
