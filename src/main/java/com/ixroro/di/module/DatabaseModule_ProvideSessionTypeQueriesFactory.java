/*
 * Supplies SessionTypeQueries to the Dagger graph: get() takes a Database from the stored provider
 * and passes it, with the module, to the static provideSessionTypeQueries, which calls
 * DatabaseModule and refuses a null result. The constructor and create() only keep these two
 * references.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.SessionTypeQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSessionTypeQueriesFactory implements Factory<SessionTypeQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideSessionTypeQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionTypeQueries get() {
    // The Database is looked up again on every call, and nothing is cached here.
    return provideSessionTypeQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSessionTypeQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideSessionTypeQueriesFactory(module, databaseProvider);
  }

  public static SessionTypeQueries provideSessionTypeQueries(DatabaseModule module,
      Database database) {
    return Preconditions.checkNotNull(module.provideSessionTypeQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
