/*
 * Supplies ConversionAdEventsQueries by taking a Database from databaseProvider and asking
 * DatabaseModule.provideConversionAdEventQueries for the query object. Because the Database is
 * fetched first, it must be resolvable before get() can return anything.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.ConversionAdEventsQueries;
import com.ixroro.persistence.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConversionAdEventQueriesFactory implements Factory<ConversionAdEventsQueries> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideConversionAdEventQueriesFactory(
      DatabaseModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversionAdEventsQueries get() {
    // databaseProvider.get() runs before the module call, so a failure while building the Database
    // surfaces here before any query object exists.
    return provideConversionAdEventQueries(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideConversionAdEventQueriesFactory create(
      DatabaseModule module, Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideConversionAdEventQueriesFactory(module, databaseProvider);
  }

  public static ConversionAdEventsQueries provideConversionAdEventQueries(
      DatabaseModule instance, Database db) {
    // A null query object is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideConversionAdEventQueries(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
