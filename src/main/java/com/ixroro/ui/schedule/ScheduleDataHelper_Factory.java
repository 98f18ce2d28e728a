/*
 * Builds ScheduleDataHelper objects from three providers. The constructor or create only stores
 * the providers. Each get call pulls one AccountManager, one TimeBuilder and one
 * GetConfigDisplayMessageUseCase and passes them to newInstance, which calls the constructor.
 */
package com.ixroro.ui.schedule;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDataHelper_Factory implements Factory<ScheduleDataHelper> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  private final Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider;

  public ScheduleDataHelper_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<TimeBuilder> timeBuilderProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.timeBuilderProvider = timeBuilderProvider;
    this.getConfigDisplayMessageUseCaseProvider = getConfigDisplayMessageUseCaseProvider;
  }

  @Override
  public ScheduleDataHelper get() {
    // Asks every provider afresh on each call, so each call returns a new ScheduleDataHelper;
    // whether its dependencies are shared with other objects depends only on what the providers
    // hand back.
    return newInstance(accountManagerProvider.get(), timeBuilderProvider.get(), getConfigDisplayMessageUseCaseProvider.get());
  }

  public static ScheduleDataHelper_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<TimeBuilder> timeBuilderProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider) {
    return new ScheduleDataHelper_Factory(accountManagerProvider, timeBuilderProvider, getConfigDisplayMessageUseCaseProvider);
  }

  /**
   * Builds a helper from ready objects without any provider; the argument order follows the
   * ScheduleDataHelper constructor.
   */
  public static ScheduleDataHelper newInstance(AccountManager accountManager,
      TimeBuilder timeBuilder, GetConfigDisplayMessageUseCase getConfigDisplayMessageUseCase) {
    return new ScheduleDataHelper(accountManager, timeBuilder, getConfigDisplayMessageUseCase);
  }
}
