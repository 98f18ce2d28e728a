/*
 * Exposes DatabaseModule.provideGeoMapQueries as a Dagger Factory. get() resolves a Database and
 * delegates to the static provideGeoMapQueries, which refuses a null query object.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.GeoMapQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGeoMapQueriesFactory implements Factory<GeoMapQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideGeoMapQueriesFactory(DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GeoMapQueries get() {
    // Each call goes back through databaseProvider and the module, so reuse of a single instance
    // depends on those bindings.
    return provideGeoMapQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideGeoMapQueriesFactory create(DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideGeoMapQueriesFactory(module, databaseProvider);
  }

  public static GeoMapQueries provideGeoMapQueries(DatabaseModule instance, Database db) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGeoMapQueries(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
