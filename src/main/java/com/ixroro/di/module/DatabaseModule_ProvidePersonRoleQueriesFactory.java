/*
 * Provides PersonRoleQueries to Dagger. get() obtains a Database from databaseProvider and calls
 * DatabaseModule.providePersonRoleQueries through the static providePersonRoleQueries, which
 * enforces a non-null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.PersonRoleQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePersonRoleQueriesFactory implements Factory<PersonRoleQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidePersonRoleQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonRoleQueries get() {
    // databaseProvider.get() runs first, so an error while building the Database surfaces here
    // before the module is called.
    return providePersonRoleQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidePersonRoleQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidePersonRoleQueriesFactory(module, databaseProvider);
  }

  public static PersonRoleQueries providePersonRoleQueries(DatabaseModule instance, Database db) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // passing null on.
    return Preconditions.checkNotNull(
        instance.providePersonRoleQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
