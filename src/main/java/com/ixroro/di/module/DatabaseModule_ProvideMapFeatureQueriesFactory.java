/*
 * Provides MapFeatureQueries to Dagger. get() takes a Database from databaseProvider and passes it
 * to DatabaseModule.provideMapFeatureQueries through the static provideMapFeatureQueries, which
 * requires a non-null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.MapFeatureQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMapFeatureQueriesFactory implements Factory<MapFeatureQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideMapFeatureQueriesFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MapFeatureQueries get() {
    // The Database is resolved before the module call on every invocation; nothing is kept between
    // calls.
    return provideMapFeatureQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideMapFeatureQueriesFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideMapFeatureQueriesFactory(module, databaseProvider);
  }

  public static MapFeatureQueries provideMapFeatureQueries(DatabaseModule instance, Database db) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideMapFeatureQueries(db),"Cannot return null from a non-@Nullable @Provides method");
  }
}
