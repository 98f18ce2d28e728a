/*
 * Provides CustomPageQueries to Dagger. get() resolves a Database and passes it to
 * DatabaseModule.provideCustomPageQueries through the static provideCustomPageQueries, which
 * enforces a non-null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.CustomPageQueries;
import com.ixroro.persistence.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCustomPageQueriesFactory implements Factory<CustomPageQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCustomPageQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomPageQueries get() {
    // Each call asks databaseProvider for a Database and the module for a query object; any reuse
    // across calls depends on those providers, not on this class.
    return provideCustomPageQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCustomPageQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideCustomPageQueriesFactory(module, databaseProvider);
  }

  /**
   * Callers holding a module and a Database can use this static method directly, without
   * constructing the factory.
   */
  public static CustomPageQueries provideCustomPageQueries(DatabaseModule instance, Database db) {
    return Preconditions.checkNotNull(
        instance.provideCustomPageQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
