/*
 * Supplies AuthInputValidator objects to Dagger through one shared factory, created lazily by a
 * holder class, whose get() builds a new validator on every call.
 */
package com.ixroro.ui.auth;

import dagger.internal.Factory;

public final class AuthInputValidator_Factory implements Factory<AuthInputValidator> {
  @Override
  public AuthInputValidator get() {
    return newInstance();
  }

  public static AuthInputValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthInputValidator newInstance() {
    return new AuthInputValidator();
  }

  private static final class InstanceHolder {
    private static final AuthInputValidator_Factory INSTANCE = new AuthInputValidator_Factory();
  }
}
