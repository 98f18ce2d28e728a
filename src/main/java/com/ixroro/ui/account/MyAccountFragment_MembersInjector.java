/*
 * Fills the injectable fields of an already created MyAccountFragment from six providers kept in
 * fields. injectMembers first sets the members declared higher in the class hierarchy by
 * delegating to the DaggerFragment and BaseFragment injectors. It then assigns the fragment's own
 * viewModelFactory, appNavigator and googleSignInHelper fields through the static inject methods.
 * Those static methods can also be called alone to set a single field.
 */
package com.ixroro.ui.account;

import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.manager.AppNavigator;
import com.ixroro.manager.GoogleSignInHelper;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<GoogleSignInHelper> googleSignInHelperProvider;

  public MyAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<GoogleSignInHelper> googleSignInHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.googleSignInHelperProvider = googleSignInHelperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface and not
   * on this class.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<GoogleSignInHelper> googleSignInHelperProvider) {
    return new MyAccountFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, viewModelFactoryProvider, appNavigatorProvider, googleSignInHelperProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Members are set from base class to derived class, starting with the Android injector. Each
    // provider is asked once per injectMembers call, so injecting the same fragment twice may
    // replace its objects.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectGoogleSignInHelper(instance, googleSignInHelperProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be visible from this package. The value,
   * null included, is stored as given.
   */
  public static void injectViewModelFactory(MyAccountFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppNavigator(MyAccountFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * Same direct field write as the other inject methods; nothing checks whether googleSignInHelper
   * was already set.
   */
  public static void injectGoogleSignInHelper(MyAccountFragment instance,
      GoogleSignInHelper googleSignInHelper) {
    instance.googleSignInHelper = googleSignInHelper;
  }
}
