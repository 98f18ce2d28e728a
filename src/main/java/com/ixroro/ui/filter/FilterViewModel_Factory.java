/*
 * Creates FilterViewModel instances from six providers for the event-config, custom-field, session
 * and filter-preference use cases and a TimeBuilder. The providers are stored at construction and
 * read only in get(). get() resolves each one once and forwards the values to newInstance, which
 * calls the FilterViewModel constructor. No instance is cached, so every get() yields a new view
 * model. newInstance can be used directly with ready-made dependencies.
 */
package com.ixroro.ui.filter;

import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase;
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase;
import com.ixroro.repositories.session.GetCustomFieldsUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  /**
   * One provider per FilterViewModel constructor parameter, kept in the same order as that
   * constructor.
   */
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider;

  private final Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public FilterViewModel_Factory(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getCustomFieldsUseCaseProvider = getCustomFieldsUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.getFilterPreferencesUseCaseProvider = getFilterPreferencesUseCaseProvider;
    this.modifyFilterPreferencesUseCaseProvider = modifyFilterPreferencesUseCaseProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  @Override
  public FilterViewModel get() {
    // Resolves the six providers left to right in constructor order. An exception from any of them
    // means no view model is created. The six types are distinct, so an argument swap would not
    // compile.
    return newInstance(getEventConfigUseCaseProvider.get(), getCustomFieldsUseCaseProvider.get(), getSessionsUseCaseProvider.get(), getFilterPreferencesUseCaseProvider.get(), modifyFilterPreferencesUseCaseProvider.get(), timeBuilderProvider.get());
  }

  /**
   * Same effect as the constructor. It stores the providers without calling any of them.
   */
  public static FilterViewModel_Factory create(
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new FilterViewModel_Factory(getEventConfigUseCaseProvider, getCustomFieldsUseCaseProvider, getSessionsUseCaseProvider, getFilterPreferencesUseCaseProvider, modifyFilterPreferencesUseCaseProvider, timeBuilderProvider);
  }

  /**
   * Hands its arguments to the FilterViewModel constructor unchanged and unchecked, so nulls pass
   * straight through.
   */
  public static FilterViewModel newInstance(GetEventConfigUseCase getEventConfigUseCase,
      GetCustomFieldsUseCase getCustomFieldsUseCase, GetSessionsUseCase getSessionsUseCase,
      GetFilterPreferencesUseCase getFilterPreferencesUseCase,
      ModifyFilterPreferencesUseCase modifyFilterPreferencesUseCase, TimeBuilder timeBuilder) {
    return new FilterViewModel(getEventConfigUseCase, getCustomFieldsUseCase, getSessionsUseCase, getFilterPreferencesUseCase, modifyFilterPreferencesUseCase, timeBuilder);
  }
}
