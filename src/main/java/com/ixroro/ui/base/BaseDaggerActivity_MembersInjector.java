/*
 * Fills the injectable fields of a BaseDaggerActivity from four providers kept since construction.
 * injectMembers takes one value from each provider and passes it to a setter: first the Android
 * injector through the DaggerAppCompatActivity injector, then the navigator, analytics recorder
 * and event-config use case through this class's public static setters. Subclass injectors reuse
 * those setters without holding an instance of this class. Each injectMembers call invokes get()
 * on every provider again, so whether two activities share a dependency depends on how its
 * provider is scoped.
 */
package com.ixroro.ui.base;

import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseDaggerActivity_MembersInjector implements MembersInjector<BaseDaggerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  public BaseDaggerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor. The providers are only stored, so no dependency is
   * built until injectMembers runs.
   */
  public static MembersInjector<BaseDaggerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    return new BaseDaggerActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseDaggerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   * Subclass injectors call this setter too.
   */
  public static void injectAppNavigator(BaseDaggerActivity instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectAnalyticsManager(BaseDaggerActivity instance,
      BaseAnalyticsRecorder analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGetEventConfigUseCase(BaseDaggerActivity instance,
      GetEventConfigUseCase getEventConfigUseCase) {
    instance.getEventConfigUseCase = getEventConfigUseCase;
  }
}
