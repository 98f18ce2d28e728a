/*
 * Builds an Android SQLite driver from the generated schema and the inherited default database
 * name, and wraps any given driver in a Database.
 */
package com.ixroro.persistence

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class AndroidDbDriver(private val context: Context) : DbDriver {

    override fun provideDriver(): SqlDriver = AndroidSqliteDriver(Database.Schema, context, databaseName)

    override fun createDatabase(driver: SqlDriver) = Database(driver)
}
