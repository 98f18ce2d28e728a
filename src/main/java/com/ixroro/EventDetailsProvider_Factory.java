/*
 * Builds EventDetailsProvider objects from a Context provider: get reads the Context at call time
 * and passes it to newInstance, which calls the constructor, so each get returns a new object.
 */
package com.ixroro;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsProvider_Factory implements Factory<EventDetailsProvider> {
  private final Provider<Context> contextProvider;

  public EventDetailsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDetailsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static EventDetailsProvider_Factory create(Provider<Context> contextProvider) {
    return new EventDetailsProvider_Factory(contextProvider);
  }

  public static EventDetailsProvider newInstance(Context context) {
    return new EventDetailsProvider(context);
  }
}
