/*
 * Supplies TypeQueries to the Dagger graph: get() pulls a Database from the stored provider and
 * hands it to the static provideTypeQueries, which calls DatabaseModule.provideTypeQueries and
 * checks the result for null.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.TypeQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTypeQueriesFactory implements Factory<TypeQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideTypeQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TypeQueries get() {
    // No caching happens here, so each call resolves the Database and asks the module again.
    return provideTypeQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTypeQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideTypeQueriesFactory(module, databaseProvider);
  }

  public static TypeQueries provideTypeQueries(DatabaseModule module, Database database) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTypeQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
