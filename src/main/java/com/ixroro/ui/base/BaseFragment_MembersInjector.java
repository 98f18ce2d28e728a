/*
 * Fills the injectable fields of a BaseFragment from three stored providers. On each injectMembers
 * call it takes a fresh value from each provider and writes it into the fragment: the Android
 * injector through the DaggerFragment injector, and the analytics recorder and event-config use
 * case through its own public static setters. Subclass injectors, such as the directory
 * fragment's, call those setters directly.
 */
package com.ixroro.ui.base;

import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Unlike the activity injector, this one sets no navigator. A fragment subclass that has one
    // sets it in its own injector, as DirectoryFragment's injector does.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
  }

  public static void injectAnalyticsManager(BaseFragment instance,
      BaseAnalyticsRecorder analyticsManager) {
    // Plain field write; a null argument is stored as given.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGetEventConfigUseCase(BaseFragment instance,
      GetEventConfigUseCase getEventConfigUseCase) {
    instance.getEventConfigUseCase = getEventConfigUseCase;
  }
}
