/*
 * Fills every injectable field of a DirectoryFragment, both the inherited ones and its own.
 * injectMembers works down the class hierarchy: the DaggerFragment injector sets the Android
 * injector, BaseFragment's static setters set the analytics recorder and event-config use case,
 * and this class's setters then set the view model factory and navigator. All five providers are
 * stored at construction and asked for a value on every injectMembers call.
 */
package com.ixroro.ui.directory;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DirectoryFragment_MembersInjector implements MembersInjector<DirectoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public DirectoryFragment_MembersInjector(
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

  public static MembersInjector<DirectoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new DirectoryFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(DirectoryFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Inherited fields are set through BaseFragment_MembersInjector's static setters rather than
    // through a BaseFragment injector instance. That is why this class keeps its own copies of
    // those two providers.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Writes the factory straight into the fragment's package-visible field, with no null check.
   */
  public static void injectViewModelFactory(DirectoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The navigator is set here because BaseFragment's injector sets no navigator field.
   */
  public static void injectAppNavigator(DirectoryFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
