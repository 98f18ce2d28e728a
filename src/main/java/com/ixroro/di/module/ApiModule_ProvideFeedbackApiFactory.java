/*
 * Supplies FeedbackApi from a Retrofit instance through the module's provideFeedbackApi. get
 * resolves Retrofit from the stored provider at call time, and the static provideFeedbackApi does
 * the module call. That helper checks the result, throwing a NullPointerException when the module
 * returns null, so get either yields an API object or fails.
 */
package com.ixroro.di.module;

import com.ixroro.network.feedback.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedbackApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideFeedbackApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedbackApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedbackApiFactory(module, retrofitProvider);
  }

  public static FeedbackApi provideFeedbackApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFeedbackApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
