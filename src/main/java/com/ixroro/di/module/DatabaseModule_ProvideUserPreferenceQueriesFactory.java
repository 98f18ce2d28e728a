/*
 * Supplies UserPreferenceQueries to the Dagger graph by handing a Database from the stored
 * provider to DatabaseModule.provideUserPreferenceQueries. create() and the constructor only store
 * the module and the provider, and get() resolves the Database on each call. The static
 * provideUserPreferenceQueries makes the module call and does the null check.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.UserPreferenceQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserPreferenceQueriesFactory implements Factory<UserPreferenceQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideUserPreferenceQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserPreferenceQueries get() {
    return provideUserPreferenceQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserPreferenceQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideUserPreferenceQueriesFactory(module, databaseProvider);
  }

  public static UserPreferenceQueries provideUserPreferenceQueries(DatabaseModule module,
      Database database) {
    // If the module yields null, this throws NullPointerException with the given message instead
    // of returning it.
    return Preconditions.checkNotNull(module.provideUserPreferenceQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
