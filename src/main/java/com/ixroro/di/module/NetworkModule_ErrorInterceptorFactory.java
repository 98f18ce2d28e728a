/*
 * Supplies ErrorInterceptor to the Dagger graph from NetworkModule.errorInterceptor, which needs
 * no other dependency, so only the module is stored. get() delegates to the static
 * errorInterceptor, which rejects a null module result.
 */
package com.ixroro.di.module;

import com.ixroro.network.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ErrorInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ErrorInterceptor get() {
    // Nothing is cached, so each call reaches the module again.
    return errorInterceptor(module);
  }

  public static NetworkModule_ErrorInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ErrorInterceptorFactory(module);
  }

  public static ErrorInterceptor errorInterceptor(NetworkModule module) {
    return Preconditions.checkNotNull(module.errorInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
