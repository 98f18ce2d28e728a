/*
 * Turns DatabaseModule.providePersonQueries into a Dagger Factory. get() fetches a Database and
 * hands it, with the stored module, to the static providePersonQueries, which rejects a null query
 * object.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.PersonQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePersonQueriesFactory implements Factory<PersonQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidePersonQueriesFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonQueries get() {
    // Each call resolves the Database again and asks the module for PersonQueries again.
    return providePersonQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePersonQueriesFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidePersonQueriesFactory(module, databaseProvider);
  }

  public static PersonQueries providePersonQueries(DatabaseModule instance, Database db) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePersonQueries(db),"Cannot return null from a non-@Nullable @Provides method");
  }
}
