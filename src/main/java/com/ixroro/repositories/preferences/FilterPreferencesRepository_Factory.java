/*
 * Supplies FilterPreferencesRepository from a FilterPreferencesQueries provider. The provider is
 * read only in get(), and each get() call constructs a separate repository. This matters because
 * every repository keeps its own list of query listeners. create wraps the provider, and
 * newInstance builds from a query object already held.
 */
package com.ixroro.repositories.preferences;

import com.ixroro.persistence.FilterPreferencesQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPreferencesRepository_Factory implements Factory<FilterPreferencesRepository> {
  private final Provider<FilterPreferencesQueries> filterPreferencesQueriesProvider;

  public FilterPreferencesRepository_Factory(Provider<FilterPreferencesQueries> filterPreferencesQueriesProvider) {
    this.filterPreferencesQueriesProvider = filterPreferencesQueriesProvider;
  }

  @Override
  public FilterPreferencesRepository get() {
    return newInstance(filterPreferencesQueriesProvider.get());
  }

  public static FilterPreferencesRepository_Factory create(Provider<FilterPreferencesQueries> filterPreferencesQueriesProvider) {
    return new FilterPreferencesRepository_Factory(filterPreferencesQueriesProvider);
  }

  public static FilterPreferencesRepository newInstance(FilterPreferencesQueries filterPreferencesQueries) {
    return new FilterPreferencesRepository(filterPreferencesQueries);
  }
}
