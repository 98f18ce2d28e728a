/*
 * Builds LoggingTree objects around a FirebaseCrashlytics instance. get pulls that instance from
 * the provider at call time and hands it to newInstance, so every call constructs a fresh
 * LoggingTree, while newInstance alone serves callers that already hold the instance.
 */
package com.ixroro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingTree_Factory implements Factory<LoggingTree> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public LoggingTree_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public LoggingTree get() {
    return newInstance(crashlyticsProvider.get());
  }

  public static LoggingTree_Factory create(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new LoggingTree_Factory(crashlyticsProvider);
  }

  public static LoggingTree newInstance(FirebaseCrashlytics crashlytics) {
    return new LoggingTree(crashlytics);
  }
}
