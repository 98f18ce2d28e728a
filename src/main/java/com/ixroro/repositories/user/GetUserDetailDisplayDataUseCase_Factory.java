/*
 * Supplies GetUserDetailDisplayDataUseCase objects for injection; the use case takes no
 * dependencies, so one shared factory serves all requests and each get call builds a new instance.
 */
package com.ixroro.repositories.user;

import dagger.internal.Factory;

public final class GetUserDetailDisplayDataUseCase_Factory implements Factory<GetUserDetailDisplayDataUseCase> {
  @Override
  public GetUserDetailDisplayDataUseCase get() {
    return newInstance();
  }

  public static GetUserDetailDisplayDataUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUserDetailDisplayDataUseCase newInstance() {
    return new GetUserDetailDisplayDataUseCase();
  }

  /**
   * Holder class delays creating the single factory until create first reads INSTANCE, using the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final GetUserDetailDisplayDataUseCase_Factory INSTANCE = new GetUserDetailDisplayDataUseCase_Factory();
  }
}
