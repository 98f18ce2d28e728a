/*
 * Exposes DatabaseModule.provideFileQueries as a Dagger Factory. get() fetches a Database and
 * delegates to the static provideFileQueries, which rejects a null query object.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.FileQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFileQueriesFactory implements Factory<FileQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideFileQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FileQueries get() {
    // The Database is obtained first, so any error in building it is raised here before the module
    // is asked for FileQueries.
    return provideFileQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFileQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideFileQueriesFactory(module, databaseProvider);
  }

  public static FileQueries provideFileQueries(DatabaseModule instance, Database db) {
    // If the module returns null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideFileQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
