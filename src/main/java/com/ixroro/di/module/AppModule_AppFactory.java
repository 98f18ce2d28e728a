/*
 * Supplies the App object by passing the Application from its provider to the module's app method.
 * Because get reads the provider on every call, the result depends on what that provider and
 * method return each time. A null from the module is turned into a NullPointerException by
 * Preconditions.
 */
package com.ixroro.di.module;

import android.app.Application;

import com.ixroro.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AppFactory implements Factory<App> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_AppFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public App get() {
    return app(module, appProvider.get());
  }

  public static AppModule_AppFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_AppFactory(module, appProvider);
  }

  public static App app(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.app(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
