/*
 * Provides FilterOptionQueries to Dagger. get() takes a Database from databaseProvider and passes
 * it to DatabaseModule.provideFilterOptionQueries through the static provideFilterOptionQueries,
 * which requires the result to be non-null.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.FilterOptionQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFilterOptionQueriesFactory implements Factory<FilterOptionQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideFilterOptionQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FilterOptionQueries get() {
    // Nothing is cached: every call resolves the Database again and invokes the module again.
    return provideFilterOptionQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFilterOptionQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideFilterOptionQueriesFactory(module, databaseProvider);
  }

  public static FilterOptionQueries provideFilterOptionQueries(DatabaseModule instance,
      Database db) {
    // A null from the module produces a NullPointerException with this message rather than a null
    // dependency.
    return Preconditions.checkNotNull(instance.provideFilterOptionQueries(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
