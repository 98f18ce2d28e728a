/*
 * Builds the Database for Dagger from two dependencies, an AndroidDbDriver and a SqlDriver, by
 * passing both to DatabaseModule.provideDatabase. The query factories in this package take a
 * Provider<Database>, and that type is what this class supplies.
 */
package com.ixroro.di.module;

import com.ixroro.persistence.AndroidDbDriver;
import com.ixroro.persistence.Database;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  /**
   * Holds the AndroidDbDriver binding, which DatabaseModule_ProvideAndroidDbDriverFactory supplies
   * from a Context.
   */
  private final Provider<AndroidDbDriver> driverProvider;

  private final Provider<SqlDriver> sqlDriverProvider;

  public DatabaseModule_ProvideDatabaseFactory(
      DatabaseModule module,
      Provider<AndroidDbDriver> driverProvider,
      Provider<SqlDriver> sqlDriverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
    this.sqlDriverProvider = sqlDriverProvider;
  }

  @Override
  public Database get() {
    // Java evaluates arguments left to right, so the AndroidDbDriver is resolved before the
    // SqlDriver; if either provider throws, the module is never called.
    return provideDatabase(module, driverProvider.get(), sqlDriverProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      DatabaseModule module,
      Provider<AndroidDbDriver> driverProvider,
      Provider<SqlDriver> sqlDriverProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, driverProvider, sqlDriverProvider);
  }

  public static Database provideDatabase(
      DatabaseModule instance, AndroidDbDriver driver, SqlDriver sqlDriver) {
    // Throws a NullPointerException with this message when the module returns null instead of a
    // Database.
    return Preconditions.checkNotNull(
        instance.provideDatabase(driver, sqlDriver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
