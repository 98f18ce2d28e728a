/*
 * Exposes DatabaseModule.provideRegistrationFieldQueries as a Dagger Factory. get() resolves a
 * Database and passes it, together with the stored module, to the static
 * provideRegistrationFieldQueries, which refuses a null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.Database;
import com.ixroro.persistence.RegistrationFieldsQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRegistrationFieldQueriesFactory implements Factory<RegistrationFieldsQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideRegistrationFieldQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RegistrationFieldsQueries get() {
    // Nothing is cached: every call reads databaseProvider again and invokes the module again, so
    // any sharing must come from those bindings.
    return provideRegistrationFieldQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideRegistrationFieldQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideRegistrationFieldQueriesFactory(module, databaseProvider);
  }

  public static RegistrationFieldsQueries provideRegistrationFieldQueries(DatabaseModule instance,
      Database db) {
    // A null from the module produces a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRegistrationFieldQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
