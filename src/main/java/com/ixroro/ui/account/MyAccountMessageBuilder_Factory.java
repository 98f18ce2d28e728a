/*
 * Builds a MyAccountMessageBuilder from an Android Context. get fetches a Context from the
 * provider on every call and passes it to newInstance, which calls the constructor.
 */
package com.ixroro.ui.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountMessageBuilder_Factory implements Factory<MyAccountMessageBuilder> {
  private final Provider<Context> contextProvider;

  public MyAccountMessageBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAccountMessageBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static MyAccountMessageBuilder_Factory create(Provider<Context> contextProvider) {
    return new MyAccountMessageBuilder_Factory(contextProvider);
  }

  /**
   * Builds the message builder from a ready Context without going through a provider.
   */
  public static MyAccountMessageBuilder newInstance(Context context) {
    return new MyAccountMessageBuilder(context);
  }
}
