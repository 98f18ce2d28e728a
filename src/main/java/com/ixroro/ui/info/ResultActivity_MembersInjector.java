/*
 * Sets the dependency fields on an existing ResultActivity. The constructor stores five providers
 * without resolving them. Each injectMembers call fetches one value from every provider. It sets
 * the four fields managed by the DaggerAppCompatActivity and BaseDaggerActivity injectors, then
 * the prefManager field that ResultActivity declares itself. Adding a field to the activity means
 * adding a provider, a constructor parameter, a create parameter and a setter here.
 */
package com.ixroro.ui.info;

import com.ixroro.manager.AppNavigator;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector
    implements MembersInjector<ResultActivity> {
  /**
   * The DispatchingAndroidInjector handed to DaggerAppCompatActivity so it can inject objects the
   * activity hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  /**
   * The only provider for a field declared on ResultActivity; the other four serve ancestor
   * fields.
   */
  private final Provider<PrefManager> prefManagerProvider;

  public ResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Mirrors the constructor; the argument order must stay in step with it.
   */
  public static MembersInjector<ResultActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new ResultActivity_MembersInjector(androidInjectorProvider, appNavigatorProvider, analyticsManagerProvider, getEventConfigUseCaseProvider, prefManagerProvider);
  }

  /**
   * Sets the ancestor fields before prefManager. A provider that throws stops injection part way,
   * leaving the later fields unset.
   */
  @Override
  public void injectMembers(ResultActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getEventConfigUseCaseProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Assigns the field directly, so ResultActivity.prefManager must remain accessible from this
   * package.
   */
  public static void injectPrefManager(ResultActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
