/*
 * Reads, replaces and deletes the registration fields of one event through the SqlDriver. Each
 * read returns a GetAllForEvent query that is registered in the getAllForEvent listener list.
 * insert and deleteAllForEvent each run their statement and then notify that list, so those
 * queries can re-run. Booleans are written to the database as 1 or 0.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbRegistrationFields
import com.ixroro.persistence.RegistrationFieldsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class RegistrationFieldsQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RegistrationFieldsQueries {
  /**
   * Holds the listeners for every GetAllForEvent query, and both write methods notify it after
   * their statement runs.
   */
  internal val getAllForEvent:
      MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Columns are read by position. id and eventId must be non-null, or the read throws. Columns 5
   * and 6 become true only for 1, false for any other number, and stay null when null.
   */
  override fun <T : Any> getAllForEvent(eventId: String, mapper: (
    id: String,
    eventId: String,
    name: String?,
    type: String?,
    length: Long?,
    required: Boolean?,
    enabled: Boolean?
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5)?.let { it == 1L },
      cursor.getLong(6)?.let { it == 1L }
    )
  }

  override fun getAllForEvent(eventId: String): Query<DbRegistrationFields> = getAllForEvent(eventId) { id, eventId_, name, type, length, required, enabled ->
    DbRegistrationFields.Impl(
      id,
      eventId_,
      name,
      type,
      length,
      required,
      enabled
    )
  }

  override fun insert(fields: DbRegistrationFields) {
    driver.execute(-1456868968, """
    |INSERT OR REPLACE INTO DbRegistrationFields(
    |  id,
    |  eventId,
    |  name,
    |  type,
    |  length,
    |  required,
    |  enabled
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      bindString(1, fields.id)
      bindString(2, fields.eventId)
      bindString(3, fields.name)
      bindString(4, fields.type)
      bindLong(5, fields.length)
      // Stores true as 1 and false as 0, and keeps null as null, so getAllForEvent reads back the
      // same value.
      bindLong(6, fields.required?.let { if (it) 1L else 0L })
      bindLong(7, fields.enabled?.let { if (it) 1L else 0L })
    }
    // This runs after the write so that queries listening on getAllForEvent learn of the change.
    notifyQueries(-1456868968) { database.registrationFieldsQueries.getAllForEvent }
  }

  override fun deleteAllForEvent(eventId: String) {
    driver.execute(-60239576, """DELETE FROM DbRegistrationFields WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
    }
    notifyQueries(-60239576) { database.registrationFieldsQueries.getAllForEvent }
  }

  /**
   * Each instance re-runs its SELECT with the eventId it was created with whenever execute is
   * called.
   */
  private inner class GetAllForEvent<out T : Any>(
    public val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1735237957, """SELECT * FROM DbRegistrationFields WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }

    override fun toString(): String = "registrationFields.sq:getAllForEvent"
  }
}
