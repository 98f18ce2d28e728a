/*
 * Provides EventConfigQueries to Dagger. get() takes a Database from databaseProvider and calls
 * DatabaseModule.provideEventConfigQueries through the static provideEventConfigQueries, which
 * enforces a non-null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.EventConfigQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEventConfigQueriesFactory implements Factory<EventConfigQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideEventConfigQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventConfigQueries get() {
    // Resolves the Database on every call, so each get() goes back through databaseProvider and
    // the module.
    return provideEventConfigQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideEventConfigQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideEventConfigQueriesFactory(module, databaseProvider);
  }

  public static EventConfigQueries provideEventConfigQueries(DatabaseModule instance, Database db) {
    // A null result from the module becomes a NullPointerException with this message, never a null
    // injection.
    return Preconditions.checkNotNull(
        instance.provideEventConfigQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
