/*
 * Sets the dependency fields on a HomeActivity that already exists, rather than building the
 * activity. The constructor stores six providers and asks none of them for a value. Each
 * injectMembers call takes one value from every provider and passes it to a static setter. The
 * fields inherited from DaggerAppCompatActivity and BaseDaggerActivity are filled first, then the
 * two fields declared on HomeActivity itself.
 */
package com.ixroro.ui.home;

import com.ixroro.manager.AppNavigator;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
    implements MembersInjector<HomeActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerAppCompatActivity keeps, so objects hosted
   * by the activity, such as fragments, can be injected through it.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Does the same as the constructor; it exists so callers can obtain the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, accountManagerProvider, prefManagerProvider);
  }

  /**
   * Calls get() on every provider on every call. Whether two activities receive the same object
   * therefore depends on how each binding is scoped in the component. A provider that throws
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    // Runs after the ancestor setters, so the ancestor fields are already filled when these fields
    // are written.
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Writes the field directly, so HomeActivity.accountManager must stay non-private and visible
   * from this package; making it private breaks this assignment.
   */
  public static void injectAccountManager(HomeActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Like injectAccountManager, this depends on HomeActivity.prefManager being reachable from this
   * package.
   */
  public static void injectPrefManager(HomeActivity instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
