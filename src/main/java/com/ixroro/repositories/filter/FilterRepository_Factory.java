/*
 * Supplies FilterRepository objects from two query providers: get() resolves both and passes them
 * to newInstance, which builds a new repository on every call. The static create and newInstance
 * give callers the same result without first building a factory and holding it.
 */
package com.ixroro.repositories.filter;

import com.ixroro.persistence.FilterOptionQueries;
import com.ixroro.persistence.FilterQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<FilterQueries> filterQueriesProvider;

  private final Provider<FilterOptionQueries> filterOptionQueriesProvider;

  public FilterRepository_Factory(Provider<FilterQueries> filterQueriesProvider,
      Provider<FilterOptionQueries> filterOptionQueriesProvider) {
    this.filterQueriesProvider = filterQueriesProvider;
    this.filterOptionQueriesProvider = filterOptionQueriesProvider;
  }

  @Override
  public FilterRepository get() {
    // Java evaluates arguments left to right, so FilterQueries is requested before
    // FilterOptionQueries. This matters only if resolving one of them has side effects that the
    // other relies on.
    return newInstance(filterQueriesProvider.get(), filterOptionQueriesProvider.get());
  }

  public static FilterRepository_Factory create(Provider<FilterQueries> filterQueriesProvider,
      Provider<FilterOptionQueries> filterOptionQueriesProvider) {
    return new FilterRepository_Factory(filterQueriesProvider, filterOptionQueriesProvider);
  }

  /**
   * The two query types differ, so swapping the arguments here or in the constructor is a compile
   * error and not a silent mix-up.
   */
  public static FilterRepository newInstance(FilterQueries filterQueries,
      FilterOptionQueries filterOptionQueries) {
    return new FilterRepository(filterQueries, filterOptionQueries);
  }
}
