/*
 * Supplies AuthenticationResponseHandler objects to Dagger through one lazily created factory;
 * get() calls newInstance, so each call yields a new handler with no dependencies.
 */
package com.ixroro.ui.auth;

import dagger.internal.Factory;

public final class AuthenticationResponseHandler_Factory implements
    Factory<AuthenticationResponseHandler> {
  @Override
  public AuthenticationResponseHandler get() {
    return newInstance();
  }

  public static AuthenticationResponseHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationResponseHandler newInstance() {
    return new AuthenticationResponseHandler();
  }

  private static final class InstanceHolder {
    private static final AuthenticationResponseHandler_Factory INSTANCE = new AuthenticationResponseHandler_Factory();
  }
}
