/*
 * Supplies a BaseNotificationManager by passing a Context to the AppModule's
 * provideBaseNotificationManager method. get resolves the Context from its provider on every call,
 * so nothing is cached here. The static helper performs the module call and throws a
 * NullPointerException with the fixed message when the module yields null.
 */
package com.ixroro.di.module;

import android.content.Context;

import com.ixroro.repositories.BaseNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBaseNotificationManagerFactory implements Factory<BaseNotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBaseNotificationManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseNotificationManager get() {
    return provideBaseNotificationManager(module, contextProvider.get());
  }

  public static AppModule_ProvideBaseNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBaseNotificationManagerFactory(module, contextProvider);
  }

  public static BaseNotificationManager provideBaseNotificationManager(AppModule instance,
      Context context) {
    // The static form lets code that already holds a Context build the manager without going
    // through a provider.
    return Preconditions.checkNotNull(instance.provideBaseNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
