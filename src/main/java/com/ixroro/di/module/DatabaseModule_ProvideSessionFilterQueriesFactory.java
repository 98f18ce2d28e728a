/*
 * Provides SessionFilterQueries to Dagger. get() takes a Database from databaseProvider and
 * delegates to DatabaseModule.provideSessionFilterQueries via the static
 * provideSessionFilterQueries, which requires the result to be non-null.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.SessionFilterQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSessionFilterQueriesFactory implements Factory<SessionFilterQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideSessionFilterQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionFilterQueries get() {
    // The Database is resolved before the module call on each invocation, so a failure in building
    // it appears here first.
    return provideSessionFilterQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSessionFilterQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    // Has the same effect as calling the constructor; the arguments are stored as given for later
    // get() calls.
    return new DatabaseModule_ProvideSessionFilterQueriesFactory(module, databaseProvider);
  }

  public static SessionFilterQueries provideSessionFilterQueries(DatabaseModule instance,
      Database db) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSessionFilterQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
