/*
 * Supplies VenueQueries to the Dagger graph by calling DatabaseModule.provideVenueQueries with a
 * Database from the stored provider. get() resolves the Database, then delegates to the static
 * provideVenueQueries, which also guards against a null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.VenueQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideVenueQueriesFactory implements Factory<VenueQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideVenueQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VenueQueries get() {
    // A fresh provider lookup and a fresh module call happen on every get(), and nothing is
    // stored.
    return provideVenueQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideVenueQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideVenueQueriesFactory(module, databaseProvider);
  }

  public static VenueQueries provideVenueQueries(DatabaseModule module, Database database) {
    // Null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(module.provideVenueQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
