/*
 * Supplies an AppReviewer from the no-argument provideBaseAppReviewer method of an AppModule, so
 * only the module is stored. Each get delegates to the static helper, which throws a
 * NullPointerException if the module returns null.
 */
package com.ixroro.di.module;

import com.ixroro.AppReviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseAppReviewerFactory implements Factory<AppReviewer> {
  private final AppModule module;

  public AppModule_ProvideBaseAppReviewerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppReviewer get() {
    return provideBaseAppReviewer(module);
  }

  public static AppModule_ProvideBaseAppReviewerFactory create(AppModule module) {
    return new AppModule_ProvideBaseAppReviewerFactory(module);
  }

  public static AppReviewer provideBaseAppReviewer(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseAppReviewer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
