/*
 * Reads, upserts and deletes DbCustomPage rows keyed by eventId through the SqlDriver, binding
 * every value as a parameter. A read returns a GetCustomPageForEvent query that runs its SELECT
 * only when executed and maps each cursor row through the caller's mapper; the DbCustomPage
 * overload supplies a mapper that builds DbCustomPage.Impl. Live queries register in the
 * getCustomPageForEvent list, and each insert or delete notifies that list afterwards so observers
 * re-run.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.CustomPageQueries
import com.ixroro.persistence.DbCustomPage
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CustomPageQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CustomPageQueries {
  /**
   * Listener list shared by every GetCustomPageForEvent; writes reach it through
   * database.customPageQueries, so it must remain the list handed to Query.
   */
  internal val getCustomPageForEvent: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0–3 as eventId, status, caption, content; eventId is asserted
   * non-null and the other three may be null.
   */
  public override fun <T : Any> getCustomPageForEvent(eventId: String, mapper: (
    eventId: String,
    status: String?,
    caption: String?,
    content: String?
  ) -> T): Query<T> = GetCustomPageForEvent<T>(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public override fun getCustomPageForEvent(eventId: String): Query<DbCustomPage> =
      getCustomPageForEvent(eventId) { eventId_, status, caption, content ->
    DbCustomPage.Impl(
      eventId_,
      status,
      caption,
      content
    )
  }

  public override fun insertOrReplace(page: DbCustomPage) {
    // INSERT OR REPLACE overwrites any row that conflicts on a uniqueness constraint, so saving
    // the same page twice replaces it rather than failing.
    driver.execute(56874507, """
    |INSERT OR REPLACE INTO DbCustomPage(
    |  eventId,
    |  status,
    |  caption,
    |  content
    |)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, page.eventId)
      bindString(2, page.status)
      bindString(3, page.caption)
      bindString(4, page.content)
    }
    // Runs only after the write, so re-run queries see the new row.
    notifyQueries(56874507) {
      database.customPageQueries.getCustomPageForEvent
    }
  }

  public override fun deleteForEvent(eventId: String) {
    driver.execute(362417737, """DELETE FROM DbCustomPage WHERE eventId = ?1""", 1) {
      bindString(1, eventId)
    }
    notifyQueries(362417737) {
      database.customPageQueries.getCustomPageForEvent
    }
  }

  private inner class GetCustomPageForEvent<out T : Any>(
    @JvmField
    public val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getCustomPageForEvent, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1341922758, """SELECT * FROM DbCustomPage WHERE eventId = ?1""",
        1) {
      bindString(1, eventId)
    }

    public override fun toString(): String = "customPage.sq:getCustomPageForEvent"
  }
}
