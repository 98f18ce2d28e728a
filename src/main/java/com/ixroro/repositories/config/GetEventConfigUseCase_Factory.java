/*
 * Builds GetEventConfigUseCase from an EventConfigRepository, a UserPreferencesRepository, an
 * analytics recorder and a performance tracker. The constructor and create store the four
 * providers, and each provider is resolved once inside get, in argument order, before newInstance
 * invokes the use case constructor. Because a Dagger factory is itself a provider, an
 * EventConfigRepository_Factory can serve as the repository provider here, which chains repository
 * construction into this use case.
 */
package com.ixroro.repositories.config;

import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventConfigUseCase_Factory implements Factory<GetEventConfigUseCase> {
  private final Provider<EventConfigRepository> eventConfigRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  // The four parameter types are all distinct, so handing them to the use case constructor in a
  // different order would fail to compile rather than silently swap dependencies.
  public GetEventConfigUseCase_Factory(
      Provider<EventConfigRepository> eventConfigRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.eventConfigRepositoryProvider = eventConfigRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.analyticsRecorderProvider = analyticsRecorderProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GetEventConfigUseCase get() {
    return newInstance(eventConfigRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), analyticsRecorderProvider.get(), performanceTrackerProvider.get());
  }

  public static GetEventConfigUseCase_Factory create(
      Provider<EventConfigRepository> eventConfigRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    return new GetEventConfigUseCase_Factory(eventConfigRepositoryProvider, userPreferencesRepositoryProvider, analyticsRecorderProvider, performanceTrackerProvider);
  }

  // Lets callers that already hold resolved dependencies build the use case without going through
  // any providers.
  public static GetEventConfigUseCase newInstance(
      EventConfigRepository eventConfigRepository,
      UserPreferencesRepository userPreferencesRepository,
      BaseAnalyticsRecorder analyticsRecorder, BasePerformanceTracker performanceTracker) {
    return new GetEventConfigUseCase(eventConfigRepository, userPreferencesRepository, analyticsRecorder, performanceTracker);
  }
}
