/*
 * Fills the injected fields of an AuthenticationActivity from seven providers captured at
 * construction. injectMembers first passes the inherited values to the DaggerAppCompatActivity and
 * BaseDaggerActivity injectors, then assigns the activity's own three fields through the static
 * inject methods, so base-class members are set before subclass ones. Each field receives whatever
 * its provider's get() returns at the moment of injection, and calling injectMembers again repeats
 * all seven assignments with fresh get() results.
 */
package com.ixroro.ui.auth;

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

public final class AuthenticationActivity_MembersInjector implements
    MembersInjector<AuthenticationActivity> {
  /**
   * Handed to DaggerAppCompatActivity_MembersInjector; the next three providers go to
   * BaseDaggerActivity_MembersInjector, and only the last three fill fields declared on
   * AuthenticationActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GoogleSignInHelper> googleSignInHelperProvider;

  /**
   * Named after the field it fills rather than with a Provider suffix, but it is still a Provider
   * and is dereferenced with get().
   */
  private final Provider<EventDetailsProvider> eventDetailsProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a provider that
   * fails is not noticed here.
   */
  public AuthenticationActivity_MembersInjector(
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

  public static MembersInjector<AuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GoogleSignInHelper> googleSignInHelperProvider,
      Provider<EventDetailsProvider> eventDetailsProvider) {
    return new AuthenticationActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, googleSignInHelperProvider, eventDetailsProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Each get() is called once per injection, in the order written; if one throws, the fields
    // after it stay unassigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGoogleSignInHelper(instance, googleSignInHelperProvider.get());
    injectEventDetailsProvider(instance, eventDetailsProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay visible from this package; being
   * static, it can set this one field without building a whole injector.
   */
  public static void injectViewModelFactory(AuthenticationActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGoogleSignInHelper(AuthenticationActivity instance,
      GoogleSignInHelper googleSignInHelper) {
    instance.googleSignInHelper = googleSignInHelper;
  }

  /**
   * Same direct-write rule applies to googleSignInHelper above and eventDetailsProvider here.
   */
  public static void injectEventDetailsProvider(AuthenticationActivity instance,
      EventDetailsProvider eventDetailsProvider) {
    instance.eventDetailsProvider = eventDetailsProvider;
  }
}
