/*
 * Builds GetReviewAppRulesUseCase from a PrefManager and a TimeBuilder. The providers are stored
 * untouched and read only inside get(), PrefManager first and then TimeBuilder. The results go to
 * newInstance, which calls the constructor in that same argument order.
 */
package com.ixroro.repositories;

import com.ixroro.persistence.PrefManager;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReviewAppRulesUseCase_Factory implements Factory<GetReviewAppRulesUseCase> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public GetReviewAppRulesUseCase_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  @Override
  public GetReviewAppRulesUseCase get() {
    // Returns a new use case on every call; whether the PrefManager is shared depends on its
    // provider.
    return newInstance(prefManagerProvider.get(), timeBuilderProvider.get());
  }

  public static GetReviewAppRulesUseCase_Factory create(Provider<PrefManager> prefManagerProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new GetReviewAppRulesUseCase_Factory(prefManagerProvider, timeBuilderProvider);
  }

  public static GetReviewAppRulesUseCase newInstance(PrefManager prefManager,
      TimeBuilder timeBuilder) {
    return new GetReviewAppRulesUseCase(prefManager, timeBuilder);
  }
}
