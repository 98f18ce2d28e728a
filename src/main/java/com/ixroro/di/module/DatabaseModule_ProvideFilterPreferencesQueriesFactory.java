/*
 * Turns DatabaseModule.provideFilterPreferencesQueries into a Dagger Factory. get() resolves a
 * Database and hands it, with the stored module, to the static provideFilterPreferencesQueries,
 * which guards against a null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.FilterPreferencesQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFilterPreferencesQueriesFactory implements Factory<FilterPreferencesQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideFilterPreferencesQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FilterPreferencesQueries get() {
    // databaseProvider.get() is evaluated before the module method, so a failure in building the
    // Database surfaces first.
    return provideFilterPreferencesQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFilterPreferencesQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideFilterPreferencesQueriesFactory(module, databaseProvider);
  }

  public static FilterPreferencesQueries provideFilterPreferencesQueries(DatabaseModule instance,
      Database db) {
    // If the module returns null, a NullPointerException with this message is thrown and nothing
    // is returned.
    return Preconditions.checkNotNull(
        instance.provideFilterPreferencesQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
