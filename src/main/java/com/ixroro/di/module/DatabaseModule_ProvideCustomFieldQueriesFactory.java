/*
 * Turns DatabaseModule.provideCustomFieldQueries into a Dagger Factory. get() obtains a Database
 * from databaseProvider and passes it, together with the stored module, to the static
 * provideCustomFieldQueries, which refuses a null result.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.CustomFieldsQueries;
import com.ixroro.persistence.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCustomFieldQueriesFactory implements Factory<CustomFieldsQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideCustomFieldQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomFieldsQueries get() {
    return provideCustomFieldQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCustomFieldQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    // Has the same effect as calling the constructor; it gives callers a static entry point that
    // takes the same two arguments.
    return new DatabaseModule_ProvideCustomFieldQueriesFactory(module, databaseProvider);
  }

  public static CustomFieldsQueries provideCustomFieldQueries(DatabaseModule instance,
      Database db) {
    // If the module returns null, a NullPointerException is thrown with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.provideCustomFieldQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
