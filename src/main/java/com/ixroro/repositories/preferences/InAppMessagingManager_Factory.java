/*
 * Creates InAppMessagingManager instances, which have no dependencies. create always returns the
 * single stateless factory held in InstanceHolder, while get and newInstance build a new manager
 * on every call.
 */
package com.ixroro.repositories.preferences;

import dagger.internal.Factory;

public final class InAppMessagingManager_Factory implements Factory<InAppMessagingManager> {
  @Override
  public InAppMessagingManager get() {
    return newInstance();
  }

  public static InAppMessagingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppMessagingManager newInstance() {
    return new InAppMessagingManager();
  }

  private static final class InstanceHolder {
    private static final InAppMessagingManager_Factory INSTANCE = new InAppMessagingManager_Factory();
  }
}
