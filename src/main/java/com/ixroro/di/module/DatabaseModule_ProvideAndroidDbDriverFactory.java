/*
 * Exposes DatabaseModule.provideAndroidDbDriver as a Dagger Factory. Each get() resolves a Context
 * and builds the driver through the static provideAndroidDbDriver.
 * DatabaseModule_ProvideDatabaseFactory takes this driver type through its own
 * Provider<AndroidDbDriver>.
 */
package com.ixroro.di.module;

import android.content.Context;

import com.ixroro.persistence.AndroidDbDriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAndroidDbDriverFactory implements Factory<AndroidDbDriver> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAndroidDbDriverFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidDbDriver get() {
    // Nothing is cached here: every call reads the Context provider again and asks the module for
    // a new driver, so sharing a single driver has to be arranged outside this class.
    return provideAndroidDbDriver(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAndroidDbDriverFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAndroidDbDriverFactory(module, contextProvider);
  }

  public static AndroidDbDriver provideAndroidDbDriver(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAndroidDbDriver(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
