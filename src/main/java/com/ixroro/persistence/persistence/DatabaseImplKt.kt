@file:JvmName("DatabaseImplKt")

package com.ixroro.persistence.persistence

import com.ixroro.persistence.Database
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Gives Database::class access to the schema, for creating or migrating the file before first use.
 */
internal val KClass<Database>.schema: SqlDriver.Schema
  get() = DatabaseImpl.Schema

internal fun KClass<Database>.newInstance(driver: SqlDriver): Database = DatabaseImpl(driver)

/**
 * Numbered placeholders for an IN list whose values are bound from index offset on, e.g. "(?3, ?4)".
 */
internal fun createArguments(count: Int, offset: Int): String =
  (offset until offset + count).joinToString(prefix = "(", postfix = ")") { "?$it" }
