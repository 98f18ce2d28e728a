/*
 * Produces GetConfigDisplayMessageUseCase, which takes no dependencies, so get simply calls
 * newInstance and returns a new use case each time.
 */
package com.ixroro.repositories.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetConfigDisplayMessageUseCase_Factory implements Factory<GetConfigDisplayMessageUseCase> {
  @Override
  public GetConfigDisplayMessageUseCase get() {
    return newInstance();
  }

  public static GetConfigDisplayMessageUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetConfigDisplayMessageUseCase newInstance() {
    return new GetConfigDisplayMessageUseCase();
  }

  // The nested holder class is initialized on first use by create, so every create call returns
  // the one shared factory without explicit locking.
  private static final class InstanceHolder {
    private static final GetConfigDisplayMessageUseCase_Factory INSTANCE = new GetConfigDisplayMessageUseCase_Factory();
  }
}
