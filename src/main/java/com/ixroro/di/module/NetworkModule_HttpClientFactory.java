/*
 * Supplies the OkHttpClient to the Dagger graph by passing five resolved dependencies to
 * NetworkModule.httpClient: the client-info, base-URL, auth-token and error interceptors, plus the
 * Flipper network plugin. The constructor and create() only store the module and one provider per
 * dependency. get() resolves all five at call time in argument order, and the static httpClient
 * makes the module call and rejects null. It yields the same type that
 * NetworkModule_RetrofitFactory takes as its client input.
 */
package com.ixroro.di.module;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.ixroro.network.AuthTokenInterceptor;
import com.ixroro.network.BaseUrlInterceptor;
import com.ixroro.network.ClientInfoRequestInterceptor;
import com.ixroro.network.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * These five providers are read only inside get(), so each dependency is resolved when a client
   * is requested, not when the factory is built.
   */
  private final Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  public NetworkModule_HttpClientFactory(NetworkModule module,
      Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    this.module = module;
    this.clientInfoRequestInterceptorProvider = clientInfoRequestInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are called left to right in the order of httpClient's parameters, and every
    // parameter has a distinct type, so a misplaced argument fails to compile.
    return httpClient(module, clientInfoRequestInterceptorProvider.get(), baseUrlInterceptorProvider.get(), authTokenInterceptorProvider.get(), errorInterceptorProvider.get(), networkFlipperPluginProvider.get());
  }

  public static NetworkModule_HttpClientFactory create(NetworkModule module,
      Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    return new NetworkModule_HttpClientFactory(module, clientInfoRequestInterceptorProvider, baseUrlInterceptorProvider, authTokenInterceptorProvider, errorInterceptorProvider, networkFlipperPluginProvider);
  }

  public static OkHttpClient httpClient(NetworkModule module,
      ClientInfoRequestInterceptor clientInfoRequestInterceptor,
      BaseUrlInterceptor baseUrlInterceptor, AuthTokenInterceptor authTokenInterceptor,
      ErrorInterceptor errorInterceptor, NetworkFlipperPlugin flipperPlugin) {
    // How the interceptors and plugin are attached to the client is decided by
    // NetworkModule.httpClient. This method only forwards them and throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNull(module.httpClient(clientInfoRequestInterceptor, baseUrlInterceptor, authTokenInterceptor, errorInterceptor, flipperPlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
