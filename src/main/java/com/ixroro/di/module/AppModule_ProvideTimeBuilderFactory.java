/*
 * Adapts AppModule.provideTimeBuilder to Dagger's Factory interface. get() pulls a Context from
 * contextProvider and hands it, together with the stored module, to the static provideTimeBuilder,
 * which requires a non-null result.
 */
package com.ixroro.di.module;

import android.content.Context;

import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTimeBuilderFactory implements Factory<TimeBuilder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTimeBuilderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeBuilder get() {
    return provideTimeBuilder(module, contextProvider.get());
  }

  public static AppModule_ProvideTimeBuilderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTimeBuilderFactory(module, contextProvider);
  }

  public static TimeBuilder provideTimeBuilder(AppModule instance, Context context) {
    // Throws a NullPointerException with this message if the module returns null; otherwise the
    // module's object is returned unchanged.
    return Preconditions.checkNotNull(instance.provideTimeBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
