/*
 * Builds FetchEventDataUseCase from the same two dependencies as DeleteEventDataUseCase_Factory, a
 * DataManager and a BaseWorkScheduler. It resolves each provider once per get, DataManager first,
 * and passes both to newInstance.
 */
package com.ixroro.repositories.data;

import com.ixroro.repositories.BaseWorkScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchEventDataUseCase_Factory implements Factory<FetchEventDataUseCase> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseWorkScheduler> workSchedulerProvider;

  public FetchEventDataUseCase_Factory(Provider<DataManager> dataManagerProvider,
      Provider<BaseWorkScheduler> workSchedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public FetchEventDataUseCase get() {
    // If dataManagerProvider throws, workSchedulerProvider is never called, since arguments are
    // evaluated left to right and construction happens only after both return.
    return newInstance(dataManagerProvider.get(), workSchedulerProvider.get());
  }

  public static FetchEventDataUseCase_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<BaseWorkScheduler> workSchedulerProvider) {
    return new FetchEventDataUseCase_Factory(dataManagerProvider, workSchedulerProvider);
  }

  public static FetchEventDataUseCase newInstance(DataManager dataManager,
      BaseWorkScheduler workScheduler) {
    return new FetchEventDataUseCase(dataManager, workScheduler);
  }
}
