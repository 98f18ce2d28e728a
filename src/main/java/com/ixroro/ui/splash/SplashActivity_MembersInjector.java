/*
 * Fills the dependency fields of a SplashActivity through Dagger's MembersInjector contract. The
 * seven providers are stored at construction, and injectMembers pulls one instance from each and
 * assigns it to the activity. The first four go through the static helpers of the
 * DaggerAppCompatActivity and BaseDaggerActivity injectors, which set fields declared on the base
 * classes. The last three go through this class's own static methods, which assign the activity's
 * fields directly.
 */
package com.ixroro.ui.splash;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppForceUpdateManager;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are kept unresolved, so no dependency is created until an activity is actually
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppForceUpdateManager> appForceUpdateManagerProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppForceUpdateManager> appForceUpdateManagerProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appForceUpdateManagerProvider = appForceUpdateManagerProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
  }

  /**
   * Static factory that takes the same seven providers in the same order as the constructor and
   * returns them as the MembersInjector interface.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppForceUpdateManager> appForceUpdateManagerProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, appForceUpdateManagerProvider, getUserPreferencesUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are set before the splash activity's own three. Each provider's get runs
    // once per call, and an exception from any of them leaves every field after it unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppForceUpdateManager(instance, appForceUpdateManagerProvider.get());
    injectGetUserPreferencesUseCase(instance, getUserPreferencesUseCaseProvider.get());
  }

  /**
   * Direct field assignment, so viewModelFactory must be accessible from this package; the value
   * is stored without a null check.
   */
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static and public, so it can set this single field on a SplashActivity without a full
   * injector.
   */
  public static void injectAppForceUpdateManager(SplashActivity instance,
      AppForceUpdateManager appForceUpdateManager) {
    instance.appForceUpdateManager = appForceUpdateManager;
  }

  /**
   * Like the other setters, this overwrites whatever the field held before, so calling
   * injectMembers twice replaces all seven values.
   */
  public static void injectGetUserPreferencesUseCase(SplashActivity instance,
      GetUserPreferencesUseCase getUserPreferencesUseCase) {
    instance.getUserPreferencesUseCase = getUserPreferencesUseCase;
  }
}
