/*
 * Sets the dependency fields on an existing InfoFragment. It first fills the fields held by
 * DaggerFragment and BaseFragment through their injectors, then the view model factory and
 * navigator declared on InfoFragment itself. The constructor keeps five providers. Every
 * injectMembers call asks each of them for a value, so the scoping of each binding decides whether
 * instances are shared.
 */
package com.ixroro.ui.info;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  /**
   * Gives the DaggerFragment layer the injector it uses for anything the fragment hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  /**
   * Provides the ViewModelFactory the fragment keeps, presumably to obtain its view model.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public InfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<InfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new InfoFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, appNavigatorProvider);
  }

  /**
   * The fragment must already exist when this runs, because fields are assigned, not passed to a
   * constructor. The ancestor fields are filled before the fragment's own fields.
   */
  @Override
  public void injectMembers(InfoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Direct field write; InfoFragment.viewModelFactory must stay visible from this package.
   */
  public static void injectViewModelFactory(InfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Likewise needs InfoFragment.appNavigator to be non-private.
   */
  public static void injectAppNavigator(InfoFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
