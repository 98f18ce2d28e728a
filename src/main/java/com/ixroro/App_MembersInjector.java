/*
 * Fills the injectable fields of an App object from six providers. A caller builds the injector
 * once through create, which only keeps the providers, then calls injectMembers on an App. That
 * method pulls one value from each provider and writes the values in a fixed order: first the
 * Android injector held by the dagger.android base type, then the five App fields through the
 * static inject helpers. The helpers can also be called on their own to set a single field without
 * any provider.
 */
package com.ixroro;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.ixroro.manager.work.WorkFactory;
import com.ixroro.repositories.data.GetRemoteConfigUseCase;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * The providers are held, not resolved, so nothing is fetched until injectMembers runs, and
   * every call to injectMembers calls get on all six again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppMonitor> appMonitorProvider;

  private final Provider<LoggingTree> loggingTreeProvider;

  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  private final Provider<WorkFactory> workFactoryProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppMonitor> appMonitorProvider, Provider<LoggingTree> loggingTreeProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<WorkFactory> workFactoryProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appMonitorProvider = appMonitorProvider;
    this.loggingTreeProvider = loggingTreeProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
    this.workFactoryProvider = workFactoryProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
  }

  /**
   * Static entry point that only wraps the six providers; it does no lookups and no null checks,
   * so a null provider surfaces only later, as a NullPointerException inside injectMembers.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppMonitor> appMonitorProvider, 
      Provider<LoggingTree> loggingTreeProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<WorkFactory> workFactoryProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider) {
    return new App_MembersInjector(androidInjectorProvider, appMonitorProvider, loggingTreeProvider, networkFlipperPluginProvider, workFactoryProvider, getRemoteConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The base-type injector is set before the App's own fields, in the same order the providers
    // are read; a provider that throws stops the sequence and leaves the later fields unset.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppMonitor(instance, appMonitorProvider.get());
    injectLoggingTree(instance, loggingTreeProvider.get());
    injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
    injectWorkFactory(instance, workFactoryProvider.get());
    injectGetRemoteConfigUseCase(instance, getRemoteConfigUseCaseProvider.get());
  }

  /**
   * Plain field writes: the value is stored as given, so a null argument leaves the field null.
   */
  public static void injectAppMonitor(App instance, AppMonitor appMonitor) {
    instance.appMonitor = appMonitor;
  }

  public static void injectLoggingTree(App instance, LoggingTree loggingTree) {
    instance.loggingTree = loggingTree;
  }

  public static void injectNetworkFlipperPlugin(App instance,
      NetworkFlipperPlugin networkFlipperPlugin) {
    instance.networkFlipperPlugin = networkFlipperPlugin;
  }

  public static void injectWorkFactory(App instance, WorkFactory workFactory) {
    instance.workFactory = workFactory;
  }

  public static void injectGetRemoteConfigUseCase(App instance,
      GetRemoteConfigUseCase getRemoteConfigUseCase) {
    instance.getRemoteConfigUseCase = getRemoteConfigUseCase;
  }
}
