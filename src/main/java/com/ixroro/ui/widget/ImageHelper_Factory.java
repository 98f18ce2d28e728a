/*
 * Creates an ImageHelper for Dagger from a Context provider. get() asks the provider for a context
 * on every call and builds a new helper, while newInstance builds one from a context already at
 * hand.
 */
package com.ixroro.ui.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageHelper_Factory implements Factory<ImageHelper> {
  private final Provider<Context> contextProvider;

  public ImageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ImageHelper_Factory create(Provider<Context> contextProvider) {
    return new ImageHelper_Factory(contextProvider);
  }

  public static ImageHelper newInstance(Context context) {
    return new ImageHelper(context);
  }
}
