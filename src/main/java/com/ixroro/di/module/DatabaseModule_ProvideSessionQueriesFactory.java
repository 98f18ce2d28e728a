/*
 * Supplies SessionQueries to the Dagger graph by calling DatabaseModule.provideSessionQueries with
 * a Database resolved from the stored provider. The constructor and create() only keep the module
 * and the provider, and all the work happens in get().
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.SessionQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSessionQueriesFactory implements Factory<SessionQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideSessionQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionQueries get() {
    // Asks the provider for a Database on every call and keeps no earlier result.
    return provideSessionQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSessionQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideSessionQueriesFactory(module, databaseProvider);
  }

  public static SessionQueries provideSessionQueries(DatabaseModule module, Database database) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideSessionQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
