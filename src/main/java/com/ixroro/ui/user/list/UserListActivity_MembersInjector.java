/*
 * Injects the dependencies of a UserListActivity. Five providers are captured at construction and
 * read again on every injectMembers call. The Android injector of the support base is set first,
 * then the navigator, analytics recorder and event-config use case of the base activity, and
 * finally the view model factory that UserListActivity declares. create wraps the constructor, and
 * injectViewModelFactory sets the single activity-level field on its own.
 */
package com.ixroro.ui.user.list;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  /**
   * Keeping providers means each injection gets whatever the provider currently returns. Depending
   * on the binding, that may be a shared instance or a fresh one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * No argument is checked for null. A null provider surfaces as a NullPointerException only
   * during injectMembers.
   */
  public UserListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserListActivity_MembersInjector(
        androidInjectorProvider,
        appNavigatorProvider,
        analyticsManagerProvider,
        getEventConfigUseCaseProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    // Assignment runs from the base classes down to the concrete activity. An exception from a
    // later provider leaves the earlier fields already set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(
        instance, getEventConfigUseCaseProvider.get());
    // This routes through the static helper so there is one assignment site for this field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      UserListActivity instance, ViewModelFactory viewModelFactory) {
    // This direct assignment requires viewModelFactory on UserListActivity to be visible to this
    // package. A private field would not compile here.
    instance.viewModelFactory = viewModelFactory;
  }
}
