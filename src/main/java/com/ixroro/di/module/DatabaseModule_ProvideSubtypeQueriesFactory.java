/*
 * Supplies SubtypeQueries to the Dagger graph from DatabaseModule, feeding it a Database drawn
 * from the stored provider. The constructor and create() hold only the module and the provider,
 * while get() resolves the Database and delegates to the static provideSubtypeQueries.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.SubtypeQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSubtypeQueriesFactory implements Factory<SubtypeQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideSubtypeQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubtypeQueries get() {
    return provideSubtypeQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSubtypeQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideSubtypeQueriesFactory(module, databaseProvider);
  }

  public static SubtypeQueries provideSubtypeQueries(DatabaseModule module, Database database) {
    // The module's result must be non-null, or a NullPointerException with this message is thrown
    // before anything is returned.
    return Preconditions.checkNotNull(module.provideSubtypeQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
