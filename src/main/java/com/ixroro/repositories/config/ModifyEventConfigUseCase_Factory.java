/*
 * Builds ModifyEventConfigUseCase from the same EventConfigRepository, UserPreferencesRepository
 * and analytics recorder dependencies as GetEventConfigUseCase_Factory, without the performance
 * tracker. The providers are stored at construction, and each is called once per get, in argument
 * order, before newInstance runs the use case constructor.
 */
package com.ixroro.repositories.config;

import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyEventConfigUseCase_Factory implements Factory<ModifyEventConfigUseCase> {
  private final Provider<EventConfigRepository> eventConfigRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  public ModifyEventConfigUseCase_Factory(
      Provider<EventConfigRepository> eventConfigRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider) {
    this.eventConfigRepositoryProvider = eventConfigRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.analyticsRecorderProvider = analyticsRecorderProvider;
  }

  @Override
  public ModifyEventConfigUseCase get() {
    // Each get produces a separate use case; whether the three dependencies are shared between use
    // cases depends only on what the providers return, not on this factory.
    return newInstance(eventConfigRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), analyticsRecorderProvider.get());
  }

  public static ModifyEventConfigUseCase_Factory create(
      Provider<EventConfigRepository> eventConfigRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider) {
    return new ModifyEventConfigUseCase_Factory(eventConfigRepositoryProvider, userPreferencesRepositoryProvider, analyticsRecorderProvider);
  }

  // Calls the constructor directly with already resolved values, so it can be used without any
  // Provider wiring.
  public static ModifyEventConfigUseCase newInstance(
      EventConfigRepository eventConfigRepository,
      UserPreferencesRepository userPreferencesRepository,
      BaseAnalyticsRecorder analyticsRecorder) {
    return new ModifyEventConfigUseCase(eventConfigRepository, userPreferencesRepository, analyticsRecorder);
  }
}
