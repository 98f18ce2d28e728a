/*
 * Sets the dependency fields of a SessionDetailsActivity through Dagger's MembersInjector
 * contract. The constructor only captures the six providers, and nothing is resolved until
 * injectMembers runs. At that point one instance is pulled from each provider and written into the
 * activity. Fields declared on the activity's base classes go through the static helpers of the
 * DaggerAppCompatActivity and BaseDaggerActivity injectors, and this activity's own two fields go
 * through the static methods at the end.
 */
package com.ixroro.ui.session;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;
import com.ixroro.ui.widget.ImageHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SessionDetailsActivity_MembersInjector implements MembersInjector<SessionDetailsActivity> {
  /**
   * Providers are kept unresolved, so no dependency is created until an activity is actually
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public SessionDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the injector typed only as
   * MembersInjector, so callers depend on the interface rather than on this class.
   */
  public static MembersInjector<SessionDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new SessionDetailsActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(SessionDetailsActivity instance) {
    // Order follows the class hierarchy: the android injector first, then the three base-activity
    // fields, then this activity's own two. Each provider's get is called once per injectMembers
    // call, so whether instances are shared is decided by the providers passed in.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Writes straight into the field, so viewModelFactory must be visible from this package; no null
   * check is made, so a null argument is stored as is.
   */
  public static void injectViewModelFactory(SessionDetailsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageHelper(SessionDetailsActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
