/*
 * Supplies PrefManager to the Dagger graph by passing an Android Context from the stored provider
 * to NetworkModule.prefs. get() resolves the Context and delegates to the static prefs, which
 * throws NullPointerException with the shown message if the module returns null.
 */
package com.ixroro.di.module;

import android.content.Context;

import com.ixroro.persistence.PrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_PrefsFactory implements Factory<PrefManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_PrefsFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefManager get() {
    // The Context is looked up on each call, not at construction.
    return prefs(module, contextProvider.get());
  }

  public static NetworkModule_PrefsFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_PrefsFactory(module, contextProvider);
  }

  public static PrefManager prefs(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.prefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
