/*
 * Fills the injectable fields of a ScheduleFragment from seven providers. injectMembers reads each
 * provider once and passes the Android injector to the DaggerFragment helper. It passes the
 * analytics recorder and the event-config use case to the BaseFragment helper, then sets the
 * fragment's own four fields through the static inject methods below. Those static methods write
 * the fields directly, so the fields on ScheduleFragment must be visible within this package.
 */
package com.ixroro.ui.schedule;

import com.ixroro.AppReviewer;
import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements
    MembersInjector<ScheduleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The analytics recorder and the event-config use case fill fields of the BaseFragment level, so
   * they are set through BaseFragment_MembersInjector rather than by a method in this class.
   */
  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AppReviewer> appReviewerProvider;

  public ScheduleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<AppReviewer> appReviewerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.appReviewerProvider = appReviewerProvider;
  }

  /**
   * Returns a new injector over the given providers; it neither checks nor calls them, so no
   * provider is used until injectMembers runs.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<AppReviewer> appReviewerProvider) {
    return new ScheduleFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, prefManagerProvider, appNavigatorProvider, appReviewerProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Fields are filled from the DaggerFragment level down to BaseFragment and then
    // ScheduleFragment, so the inherited fields are already in place when the fragment's own
    // fields are set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    // Each provider is called once per injectMembers call; a null from any provider is stored as
    // is, since nothing here checks the values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAppReviewer(instance, appReviewerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any value already
   * in the field.
   */
  public static void injectViewModelFactory(ScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(ScheduleFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAppNavigator(ScheduleFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectAppReviewer(ScheduleFragment instance, AppReviewer appReviewer) {
    instance.appReviewer = appReviewer;
  }
}
