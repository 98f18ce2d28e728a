/*
 * Builds GetUserUseCase objects for injection from five providers that the factory keeps in
 * fields. create wraps the providers in a new factory. get then takes one value from each provider
 * and passes them to newInstance, which calls the constructor. The factory stores no built
 * objects, so whether repeated get calls share dependencies depends only on the providers
 * supplied.
 */
package com.ixroro.repositories.user;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.UrlProvider;
import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<UrlProvider> urlProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  public GetUserUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<UrlProvider> urlProvider, Provider<BaseAnalyticsRecorder> analyticsRecorderProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.urlProvider = urlProvider;
    this.analyticsRecorderProvider = analyticsRecorderProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Providers are queried in constructor-argument order on every call; if one throws, the
    // remaining providers are not asked and no GetUserUseCase is built.
    return newInstance(userPreferencesRepositoryProvider.get(), userRepositoryProvider.get(), prefManagerProvider.get(), urlProvider.get(), analyticsRecorderProvider.get());
  }

  public static GetUserUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<UrlProvider> urlProvider, Provider<BaseAnalyticsRecorder> analyticsRecorderProvider) {
    return new GetUserUseCase_Factory(userPreferencesRepositoryProvider, userRepositoryProvider, prefManagerProvider, urlProvider, analyticsRecorderProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the use case without providers;
   * the argument order mirrors the GetUserUseCase constructor.
   */
  public static GetUserUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository, UserRepository userRepository,
      PrefManager prefManager, UrlProvider urlProvider, BaseAnalyticsRecorder analyticsRecorder) {
    return new GetUserUseCase(userPreferencesRepository, userRepository, prefManager, urlProvider, analyticsRecorder);
  }
}
