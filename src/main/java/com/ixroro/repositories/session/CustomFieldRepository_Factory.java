/*
 * Builds CustomFieldRepository around a CustomFieldsQueries provider. create stores the provider,
 * get obtains a queries object on each call, and newInstance constructs the repository with it.
 */
package com.ixroro.repositories.session;

import com.ixroro.persistence.CustomFieldsQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomFieldRepository_Factory implements Factory<CustomFieldRepository> {
  private final Provider<CustomFieldsQueries> customFieldsQueriesProvider;

  public CustomFieldRepository_Factory(Provider<CustomFieldsQueries> customFieldsQueriesProvider) {
    this.customFieldsQueriesProvider = customFieldsQueriesProvider;
  }

  @Override
  public CustomFieldRepository get() {
    // The provider is read only here, so creating the factory early does not force the queries
    // object to exist; each call yields a new repository.
    return newInstance(customFieldsQueriesProvider.get());
  }

  public static CustomFieldRepository_Factory create(Provider<CustomFieldsQueries> customFieldsQueriesProvider) {
    return new CustomFieldRepository_Factory(customFieldsQueriesProvider);
  }

  public static CustomFieldRepository newInstance(CustomFieldsQueries customFieldsQueries) {
    return new CustomFieldRepository(customFieldsQueries);
  }
}
