/*
 * Supplies the NetworkFlipperPlugin to the Dagger graph via NetworkModule.flipperNetworkPlugin,
 * which takes no arguments, so only the module is kept. The same plugin type is one of the inputs
 * that NetworkModule_HttpClientFactory passes to httpClient.
 */
package com.ixroro.di.module;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_FlipperNetworkPluginFactory implements Factory<NetworkFlipperPlugin> {
  private final NetworkModule module;

  public NetworkModule_FlipperNetworkPluginFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return flipperNetworkPlugin(module);
  }

  public static NetworkModule_FlipperNetworkPluginFactory create(NetworkModule module) {
    return new NetworkModule_FlipperNetworkPluginFactory(module);
  }

  public static NetworkFlipperPlugin flipperNetworkPlugin(NetworkModule module) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.flipperNetworkPlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
