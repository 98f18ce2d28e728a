/*
 * Supplies UserQueries to the Dagger graph from DatabaseModule, using a Database obtained through
 * the stored provider. get() does the lookup and calls the static provideUserQueries, which
 * invokes the module and throws if it returns null.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.UserQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserQueriesFactory implements Factory<UserQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideUserQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserQueries get() {
    // Resolves the Database on each invocation, and this factory keeps no result between calls.
    return provideUserQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideUserQueriesFactory(module, databaseProvider);
  }

  public static UserQueries provideUserQueries(DatabaseModule module, Database database) {
    return Preconditions.checkNotNull(module.provideUserQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
