/*
 * Platform hook that makes a SqlDriver and wraps it in a Database.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.db.SqlDriver

interface DbDriver {

    fun provideDriver(): SqlDriver

    fun createDatabase(driver: SqlDriver): Database

    val databaseName: String
        get() = "sched.db"
}
