/*
 * Supplies UserSessionQueries to the Dagger graph. The constructor and create() keep
 * DatabaseModule and a Database provider, and get() resolves the Database and passes both to the
 * static provideUserSessionQueries. That method calls the module and refuses a null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.UserSessionQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserSessionQueriesFactory implements Factory<UserSessionQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideUserSessionQueriesFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserSessionQueries get() {
    return provideUserSessionQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserSessionQueriesFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideUserSessionQueriesFactory(module, databaseProvider);
  }

  public static UserSessionQueries provideUserSessionQueries(DatabaseModule module,
      Database database) {
    // A NullPointerException with this message is thrown when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(module.provideUserSessionQueries(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
