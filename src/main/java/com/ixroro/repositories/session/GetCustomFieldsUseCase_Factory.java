/*
 * Supplies GetCustomFieldsUseCase with a CustomFieldRepository and the UserPreferencesRepository
 * from the preferences package. create stores both providers, get pulls one value from each on
 * every call, and newInstance hands them to the constructor in that order.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomFieldsUseCase_Factory implements Factory<GetCustomFieldsUseCase> {
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetCustomFieldsUseCase_Factory(Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetCustomFieldsUseCase get() {
    // Argument order must match the use case constructor: custom field repository first, user
    // preferences repository second. The two have distinct types, so swapping them would not
    // compile.
    return newInstance(customFieldRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static GetCustomFieldsUseCase_Factory create(Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetCustomFieldsUseCase_Factory(customFieldRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetCustomFieldsUseCase newInstance(CustomFieldRepository customFieldRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new GetCustomFieldsUseCase(customFieldRepository, userPreferencesRepository);
  }
}
