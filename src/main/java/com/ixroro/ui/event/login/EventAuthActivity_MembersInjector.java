/*
 * Fills the injected fields of an EventAuthActivity from seven Dagger providers. The constructor
 * or create only stores them. injectMembers calls get on each in turn and hands the value to a
 * static setter. It starts with the AndroidInjector field and the three base-activity fields, then
 * sets the three fields this activity declares: viewModelFactory, googleSignInHelper and
 * eventDetailsProvider. Values are fetched on each injectMembers call, so whether they are shared
 * follows each binding's scope.
 */
package com.ixroro.ui.event.login;

import com.ixroro.EventDetailsProvider;
import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.manager.GoogleSignInHelper;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EventAuthActivity_MembersInjector implements MembersInjector<EventAuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GoogleSignInHelper> googleSignInHelperProvider;

  /**
   * Despite its name, this field is a Provider of EventDetailsProvider. Calling get on it yields
   * the EventDetailsProvider instance that goes into the activity's field of the same name.
   */
  private final Provider<EventDetailsProvider> eventDetailsProvider;

  public EventAuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GoogleSignInHelper> googleSignInHelperProvider,
      Provider<EventDetailsProvider> eventDetailsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.googleSignInHelperProvider = googleSignInHelperProvider;
    this.eventDetailsProvider = eventDetailsProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed only as MembersInjector.
   */
  public static MembersInjector<EventAuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GoogleSignInHelper> googleSignInHelperProvider,
      Provider<EventDetailsProvider> eventDetailsProvider) {
    return new EventAuthActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, googleSignInHelperProvider, eventDetailsProvider);
  }

  @Override
  public void injectMembers(EventAuthActivity instance) {
    // Base-class fields are set before the activity's own, and each get runs at its own step. A
    // provider that throws leaves the earlier fields set and the later ones untouched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGoogleSignInHelper(instance, googleSignInHelperProvider.get());
    injectEventDetailsProvider(instance, eventDetailsProvider.get());
  }

  /**
   * Each of these three setters writes its field directly without a null check, so the fields must
   * be visible from this package. They can also be called alone to set a single field.
   */
  public static void injectViewModelFactory(EventAuthActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGoogleSignInHelper(EventAuthActivity instance,
      GoogleSignInHelper googleSignInHelper) {
    instance.googleSignInHelper = googleSignInHelper;
  }

  /**
   * Receives the value returned by eventDetailsProvider.get(), not the Provider field itself.
   */
  public static void injectEventDetailsProvider(EventAuthActivity instance,
      EventDetailsProvider eventDetailsProvider) {
    instance.eventDetailsProvider = eventDetailsProvider;
  }
}
