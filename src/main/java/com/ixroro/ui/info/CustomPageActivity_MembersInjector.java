/*
 * Fills the four dependency fields a CustomPageActivity inherits from its ancestors; it declares
 * none of its own. The constructor only stores the providers. Each injectMembers call asks every
 * provider for a value and passes it to the setters owned by
 * DaggerAppCompatActivity_MembersInjector and BaseDaggerActivity_MembersInjector. A field added to
 * CustomPageActivity needs a matching provider and setter here.
 */
package com.ixroro.ui.info;

import com.ixroro.manager.AppNavigator;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomPageActivity_MembersInjector
    implements MembersInjector<CustomPageActivity> {
  /**
   * Holds the DispatchingAndroidInjector that the DaggerAppCompatActivity layer uses to inject
   * what the activity hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  public CustomPageActivity_MembersInjector(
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
   * Only forwards its arguments to the constructor, keeping the same order.
   */
  public static MembersInjector<CustomPageActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider) {
    return new CustomPageActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider);
  }

  /**
   * Fills the Dagger base-class field first and then the BaseDaggerActivity fields. A fresh get()
   * happens on each call, so the object each activity receives follows the scoping of its binding.
   */
  @Override
  public void injectMembers(CustomPageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
  }
}
