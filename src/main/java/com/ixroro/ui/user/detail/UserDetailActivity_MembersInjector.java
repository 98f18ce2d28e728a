/*
 * Injects the dependencies of a UserDetailActivity from five providers that are stored when the
 * injector is built. injectMembers takes one value from each provider and passes it to the setter
 * for the matching field. It starts with the Android injector of the support activity base. It
 * then sets the navigator, analytics recorder and event-config use case on the base activity, and
 * ends with the view model factory that UserDetailActivity declares itself. create is a static way
 * to build the injector, and injectViewModelFactory sets the activity's own field without going
 * through the providers.
 */
package com.ixroro.ui.user.detail;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserDetailActivity_MembersInjector implements MembersInjector<UserDetailActivity> {
  /**
   * The provider is kept instead of its value, so each injectMembers call asks it again. Whether
   * the activity receives a shared object or a new one depends on how the provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The providers are stored without null checks. A null provider only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public UserDetailActivity_MembersInjector(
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

  public static MembersInjector<UserDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserDetailActivity_MembersInjector(
        androidInjectorProvider,
        appNavigatorProvider,
        analyticsManagerProvider,
        getEventConfigUseCaseProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserDetailActivity instance) {
    // Fields are filled from the furthest base class down to UserDetailActivity. If a provider
    // throws partway through, the fields set before it stay assigned and the later ones stay
    // unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(
        instance, getEventConfigUseCaseProvider.get());
    // This reuses the static setter so that assignment of the activity-level field is written in
    // one place only.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      UserDetailActivity instance, ViewModelFactory viewModelFactory) {
    // Because the field is assigned directly, viewModelFactory on UserDetailActivity must not be
    // private. Making it private breaks this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
