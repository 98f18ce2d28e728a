/*
 * Supplies a BaseAnalyticsRecorder by asking an AnalyticsModule instance to build one from an
 * AnalyticsManager. get resolves the manager from its provider on each call and delegates to the
 * static analyticsRecorder, which calls the module method and rejects a null result.
 */
package com.ixroro.di.module;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_AnalyticsRecorderFactory implements Factory<BaseAnalyticsRecorder> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AnalyticsModule_AnalyticsRecorderFactory(AnalyticsModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BaseAnalyticsRecorder get() {
    return analyticsRecorder(module, analyticsManagerProvider.get());
  }

  public static AnalyticsModule_AnalyticsRecorderFactory create(AnalyticsModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AnalyticsModule_AnalyticsRecorderFactory(module, analyticsManagerProvider);
  }

  public static BaseAnalyticsRecorder analyticsRecorder(AnalyticsModule instance,
      AnalyticsManager analyticsManager) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get never receive null; code that already holds a manager
    // can call this static form directly.
    return Preconditions.checkNotNull(instance.analyticsRecorder(analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
