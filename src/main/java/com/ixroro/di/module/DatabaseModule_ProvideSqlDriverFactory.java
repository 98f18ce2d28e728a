/*
 * Supplies the SqlDriver interface to the Dagger graph by passing an AndroidDbDriver from the
 * stored provider to DatabaseModule.provideSqlDriver. get() resolves the driver at call time, then
 * the static provideSqlDriver makes the module call and rejects null.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.AndroidDbDriver;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSqlDriverFactory implements Factory<SqlDriver> {
  private final DatabaseModule module;

  private final Provider<AndroidDbDriver> driverProvider;

  public DatabaseModule_ProvideSqlDriverFactory(DatabaseModule module,
      Provider<AndroidDbDriver> driverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
  }

  @Override
  public SqlDriver get() {
    // Each call fetches the AndroidDbDriver anew from its provider, and no result is kept.
    return provideSqlDriver(module, driverProvider.get());
  }

  public static DatabaseModule_ProvideSqlDriverFactory create(DatabaseModule module,
      Provider<AndroidDbDriver> driverProvider) {
    return new DatabaseModule_ProvideSqlDriverFactory(module, driverProvider);
  }

  public static SqlDriver provideSqlDriver(DatabaseModule module, AndroidDbDriver driver) {
    return Preconditions.checkNotNull(module.provideSqlDriver(driver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
