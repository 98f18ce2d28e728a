/*
 * Fills the injectable fields of a GoogleMapActivity from seven providers captured when the
 * injector is built through create or the constructor. Nothing is resolved up front; each
 * injectMembers call asks every provider for a value once and writes it into the activity. The
 * first four values go to fields declared higher in the activity's class chain, through the
 * DaggerAppCompatActivity and BaseDaggerActivity injectors. The last three go to the map
 * activity's own fields through this class's static helpers.
 */
package com.ixroro.ui.map;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;
import com.ixroro.utils.TimeBuilder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GoogleMapActivity_MembersInjector implements MembersInjector<GoogleMapActivity> {
  /**
   * Providers are kept unresolved, so whether an injection gets a fresh or a shared object is
   * decided by the binding's scope at the moment injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public GoogleMapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getConfigDisplayMessageUseCaseProvider = getConfigDisplayMessageUseCaseProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  /**
   * Every parameter has a different type, so passing the providers in the wrong order fails to
   * compile instead of wiring the wrong dependency into a field.
   */
  public static MembersInjector<GoogleMapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GetConfigDisplayMessageUseCase> getConfigDisplayMessageUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new GoogleMapActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, getConfigDisplayMessageUseCaseProvider, timeBuilderProvider);
  }

  @Override
  public void injectMembers(GoogleMapActivity instance) {
    // Fields are filled from the top of the class chain down: first the Android injector, then the
    // three base-activity fields, then the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    // These three assignments touch only fields declared on GoogleMapActivity, which must stay
    // visible to this package for the direct writes below to compile.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetConfigDisplayMessageUseCase(instance, getConfigDisplayMessageUseCaseProvider.get());
    injectTimeBuilder(instance, timeBuilderProvider.get());
  }

  /**
   * Plain assignment with no null check; code that already holds a ViewModelFactory can set the
   * field without going through a provider.
   */
  public static void injectViewModelFactory(GoogleMapActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGetConfigDisplayMessageUseCase(GoogleMapActivity instance,
      GetConfigDisplayMessageUseCase getConfigDisplayMessageUseCase) {
    instance.getConfigDisplayMessageUseCase = getConfigDisplayMessageUseCase;
  }

  public static void injectTimeBuilder(GoogleMapActivity instance, TimeBuilder timeBuilder) {
    instance.timeBuilder = timeBuilder;
  }
}
