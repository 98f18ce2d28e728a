/*
 * Supplies a Context derived from the Application: get reads the Application from its provider,
 * and the static context helper asks the AppModule for a Context built from it. A null from the
 * module method throws a NullPointerException with the fixed message rather than reaching the
 * caller.
 */
package com.ixroro.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return context(module, appProvider.get());
  }

  public static AppModule_ContextFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ContextFactory(module, appProvider);
  }

  public static Context context(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.context(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
