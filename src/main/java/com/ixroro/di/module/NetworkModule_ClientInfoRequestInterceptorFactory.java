/*
 * Supplies ClientInfoRequestInterceptor to the Dagger graph by calling
 * NetworkModule.clientInfoRequestInterceptor, which takes no inputs, so the factory holds only the
 * module. get() delegates to the static method, which throws NullPointerException with the shown
 * message if the module returns null.
 */
package com.ixroro.di.module;

import com.ixroro.network.ClientInfoRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ClientInfoRequestInterceptorFactory implements Factory<ClientInfoRequestInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ClientInfoRequestInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ClientInfoRequestInterceptor get() {
    // Calls the module anew each time.
    return clientInfoRequestInterceptor(module);
  }

  public static NetworkModule_ClientInfoRequestInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ClientInfoRequestInterceptorFactory(module);
  }

  public static ClientInfoRequestInterceptor clientInfoRequestInterceptor(NetworkModule module) {
    return Preconditions.checkNotNull(module.clientInfoRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
