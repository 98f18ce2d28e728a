/*
 * Builds DeleteEventDataUseCase from a DataManager and a BaseWorkScheduler. Both providers are
 * stored at construction and called once each per get, DataManager first, before newInstance calls
 * the use case constructor, so each get returns a new use case.
 */
package com.ixroro.repositories.data;

import com.ixroro.repositories.BaseWorkScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteEventDataUseCase_Factory implements Factory<DeleteEventDataUseCase> {
  // A DataManager_Factory can act as this provider, in which case each get here may in turn
  // resolve all twenty-one DataManager dependencies unless the provider returns a shared instance.
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseWorkScheduler> workSchedulerProvider;

  public DeleteEventDataUseCase_Factory(Provider<DataManager> dataManagerProvider,
      Provider<BaseWorkScheduler> workSchedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public DeleteEventDataUseCase get() {
    return newInstance(dataManagerProvider.get(), workSchedulerProvider.get());
  }

  public static DeleteEventDataUseCase_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<BaseWorkScheduler> workSchedulerProvider) {
    return new DeleteEventDataUseCase_Factory(dataManagerProvider, workSchedulerProvider);
  }

  public static DeleteEventDataUseCase newInstance(DataManager dataManager,
      BaseWorkScheduler workScheduler) {
    return new DeleteEventDataUseCase(dataManager, workScheduler);
  }
}
