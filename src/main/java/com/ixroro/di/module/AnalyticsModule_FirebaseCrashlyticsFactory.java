/*
 * Supplies FirebaseCrashlytics straight from an AnalyticsModule method that takes no arguments, so
 * the factory holds only the module. Each get call delegates to the static firebaseCrashlytics,
 * where a null result from the module is thrown as a NullPointerException instead of being
 * returned.
 */
package com.ixroro.di.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_FirebaseCrashlyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return firebaseCrashlytics(module);
  }

  public static AnalyticsModule_FirebaseCrashlyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_FirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics firebaseCrashlytics(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.firebaseCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
