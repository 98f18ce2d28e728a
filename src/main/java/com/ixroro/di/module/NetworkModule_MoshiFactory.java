/*
 * Supplies Moshi to the Dagger graph from NetworkModule.moshi, which takes no arguments, so the
 * factory stores only the module and get() simply delegates to the static moshi.
 */
package com.ixroro.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return moshi(module);
  }

  public static NetworkModule_MoshiFactory create(NetworkModule module) {
    return new NetworkModule_MoshiFactory(module);
  }

  public static Moshi moshi(NetworkModule module) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNull(module.moshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
