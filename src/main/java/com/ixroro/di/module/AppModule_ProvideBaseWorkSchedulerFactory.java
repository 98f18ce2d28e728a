/*
 * Supplies a BaseWorkScheduler to Dagger by taking a Context from its provider and passing it to
 * AppModule.provideBaseWorkScheduler. Both get() and the static provideBaseWorkScheduler apply the
 * same rule: the module's result must not be null.
 */
package com.ixroro.di.module;

import android.content.Context;

import com.ixroro.repositories.BaseWorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBaseWorkSchedulerFactory implements Factory<BaseWorkScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBaseWorkSchedulerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseWorkScheduler get() {
    // A Context is fetched on every call and nothing is cached here, so each get() runs the module
    // method again.
    return provideBaseWorkScheduler(module, contextProvider.get());
  }

  public static AppModule_ProvideBaseWorkSchedulerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideBaseWorkSchedulerFactory(module, contextProvider);
  }

  public static BaseWorkScheduler provideBaseWorkScheduler(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBaseWorkScheduler(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
