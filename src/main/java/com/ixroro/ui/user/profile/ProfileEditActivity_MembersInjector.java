/*
 * Fills the injectable fields of a ProfileEditActivity from six providers, one field per provider.
 * The constructor or create only stores the providers, and injectMembers later calls get() on each
 * one and passes the value to a static setter. Fields declared on superclasses are set first,
 * through their own injector classes. The two fields the activity declares itself are then set by
 * the static methods here, which assign them directly and so need them visible in this package.
 */
package com.ixroro.ui.user.profile;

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

public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  /**
   * Providers are held rather than values, so building the injector does not yet ask any provider
   * for an instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public ProfileEditActivity_MembersInjector(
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

  public static MembersInjector<ProfileEditActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new ProfileEditActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Superclass fields are filled before the subclass's own fields. Each get() runs here, once
    // per injection, so whether two activities share an instance depends on the provider behind
    // each field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Static, so the same assignment can run without an injector instance. No null check is made, so
   * a null factory is stored as null.
   */
  public static void injectViewModelFactory(ProfileEditActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageHelper(ProfileEditActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
