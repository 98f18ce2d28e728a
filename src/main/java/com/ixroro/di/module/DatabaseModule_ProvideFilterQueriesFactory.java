/*
 * Provides FilterQueries to Dagger. get() obtains a Database from databaseProvider and calls
 * DatabaseModule.provideFilterQueries via the static provideFilterQueries, which enforces a
 * non-null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.FilterQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFilterQueriesFactory implements Factory<FilterQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideFilterQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FilterQueries get() {
    return provideFilterQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFilterQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    // Equivalent to calling the constructor; the module and provider are stored unchanged for
    // later get() calls.
    return new DatabaseModule_ProvideFilterQueriesFactory(module, databaseProvider);
  }

  public static FilterQueries provideFilterQueries(DatabaseModule instance, Database db) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFilterQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
