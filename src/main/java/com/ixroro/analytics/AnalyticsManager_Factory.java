/*
 * Dagger factory that builds an AnalyticsManager from a FirebaseAnalytics provider and a
 * FirebaseCrashlytics provider. create() stores the two providers, and get() resolves both and
 * hands them to newInstance(). newInstance() can also be called directly with ready instances. The
 * factory keeps no built object, so any reuse of one AnalyticsManager depends on how the graph
 * wraps this factory.
 */
package com.ixroro.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AnalyticsManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call asks both providers again; AnalyticsModule binds both Firebase clients as
    // singletons, so the same clients come back every time.
    return newInstance(firebaseAnalyticsProvider.get(), crashlyticsProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AnalyticsManager_Factory(firebaseAnalyticsProvider, crashlyticsProvider);
  }

  public static AnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics,
      FirebaseCrashlytics crashlytics) {
    return new AnalyticsManager(firebaseAnalytics, crashlytics);
  }
}
