/*
 * Supplies a BasePerformanceTracker from the no-argument performanceTracker method of an
 * AnalyticsModule, and keeps only the module. Every get call runs that method again through the
 * static helper, which throws a NullPointerException if the module gives back null instead of
 * passing null on.
 */
package com.ixroro.di.module;

import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_PerformanceTrackerFactory implements Factory<BasePerformanceTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_PerformanceTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public BasePerformanceTracker get() {
    return performanceTracker(module);
  }

  public static AnalyticsModule_PerformanceTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_PerformanceTrackerFactory(module);
  }

  public static BasePerformanceTracker performanceTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.performanceTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
