/*
 * Wraps the DbMapFeature table's SQL in typed calls: two filtered reads that come back as live
 * Query objects, one insert, and three deletes. Each read builds an inner Query subclass. That
 * subclass runs its SELECT when executed and passes each row to a mapper, either the caller's or a
 * default one that builds DbMapFeature.Impl. Each write first runs its statement through the
 * SqlDriver and then calls notifyQueries. That call tells every listener on both query lists to
 * re-run, so results already handed out stay current.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbMapFeature
import com.ixroro.persistence.MapFeatureQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Holds the listener lists that its inner query classes register with, and uses the same driver
 * for reads, writes and transactions.
 */
internal class MapFeatureQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MapFeatureQueries {
  // Live queries that get notified whenever the DbMapFeature table changes
  internal val getFeaturesForEventForType: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Holds the live queries for the session lookup. Every write in this class notifies this list
   * along with the one above.
   */
  internal val getFeaturesForSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position 0 to 6, which assumes the table's columns are in the order the
   * insert lists them. The first three columns are forced non-null with !!, so a null there throws
   * while mapping.
   */
  public override fun <T : Any> getFeaturesForEventForType(
    eventId: String,
    mapType: String,
    mapper: (
      sessionId: String,
      eventId: String,
      mapType: String,
      name: String?,
      title: String?,
      latitude: Double?,
      longitude: Double?
    ) -> T
  ): Query<T> = GetFeaturesForEventForType(eventId, mapType) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5),
      cursor.getDouble(6)
    )
  }

  /**
   * Uses the same query with a mapper that copies each row into DbMapFeature.Impl, keeping the
   * argument names apart from the lambda names by adding a trailing underscore.
   */
  public override fun getFeaturesForEventForType(eventId: String, mapType: String):
      Query<DbMapFeature> = getFeaturesForEventForType(eventId, mapType) { sessionId, eventId_,
      mapType_, name, title, latitude, longitude ->
    DbMapFeature.Impl(sessionId, eventId_, mapType_, name, title, latitude, longitude)
  }

  /**
   * Like the event-and-type lookup, but filters on eventId and sessionId.
   */
  public override fun <T : Any> getFeaturesForSession(
    eventId: String,
    sessionId: String,
    mapper: (
      sessionId: String,
      eventId: String,
      mapType: String,
      name: String?,
      title: String?,
      latitude: Double?,
      longitude: Double?
    ) -> T
  ): Query<T> = GetFeaturesForSession(eventId, sessionId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5),
      cursor.getDouble(6)
    )
  }

  public override fun getFeaturesForSession(eventId: String, sessionId: String): Query<DbMapFeature>
      = getFeaturesForSession(eventId, sessionId) { sessionId_, eventId_, mapType, name, title,
      latitude, longitude ->
    DbMapFeature.Impl(sessionId_, eventId_, mapType, name, title, latitude, longitude)
  }

  public override fun insert(feature: DbMapFeature): Unit {
    // The integer is the statement identifier passed to the driver, and the same value goes to
    // notifyQueries. The seven bind indexes follow the column list, so a new column needs both the
    // SQL and the binds changed.
    driver.execute(-22726720,
        """
    |INSERT INTO DbMapFeature(
    |  sessionId,
    |  eventId,
    |  mapType,
    |  name,
    |  title,
    |  latitude,
    |  longitude
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(1, feature.sessionId)
          bindString(2, feature.eventId)
          bindString(3, feature.mapType)
          bindString(4, feature.name)
          bindString(5, feature.title)
          bindDouble(6, feature.latitude)
          bindDouble(7, feature.longitude)
        }
    // Both lists are notified because a new row may match either kind of lookup.
    notifyQueries(-22726720, { database.mapFeatureQueries.getFeaturesForEventForType +
        database.mapFeatureQueries.getFeaturesForSession })
  }

  public override fun deleteForEvent(eventId: String): Unit {
    // ?1 is a numbered parameter, so bindString(1, ...) fills every place it appears.
    driver.execute(-980936669, """DELETE FROM DbMapFeature WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
        }
    notifyQueries(-980936669, { database.mapFeatureQueries.getFeaturesForEventForType +
        database.mapFeatureQueries.getFeaturesForSession })
  }

  public override fun deleteForEventForType(eventId: String, mapType: String): Unit {
    driver.execute(-62740992,
        """DELETE FROM DbMapFeature WHERE eventId = ?1 AND mapType = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, mapType)
        }
    // Notifies both lists even though only rows of one type are removed, so session queries re-run
    // too.
    notifyQueries(-62740992, { database.mapFeatureQueries.getFeaturesForEventForType +
        database.mapFeatureQueries.getFeaturesForSession })
  }

  public override fun deleteForSession(eventId: String, sessionId: String): Unit {
    driver.execute(1279191519,
        """DELETE FROM DbMapFeature WHERE eventId = ?1 AND sessionId = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, sessionId)
        }
    notifyQueries(1279191519, { database.mapFeatureQueries.getFeaturesForEventForType +
        database.mapFeatureQueries.getFeaturesForSession })
  }

  /**
   * Passing getFeaturesForEventForType to Query adds listeners of this query to that list, which
   * is how writes reach it. execute runs a fresh SELECT each time it is called.
   */
  private inner class GetFeaturesForEventForType<out T : Any>(
    public val eventId: String,
    public val mapType: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFeaturesForEventForType, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1882445722,
        """SELECT * FROM DbMapFeature WHERE eventId = ?1 AND mapType = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, mapType)
        }

    public override fun toString(): String = "mapFeature.sq:getFeaturesForEventForType"
  }

  /**
   * Registers with getFeaturesForSession. Its SELECT * rows use the same column positions as the
   * mapper above.
   */
  private inner class GetFeaturesForSession<out T : Any>(
    public val eventId: String,
    public val sessionId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getFeaturesForSession, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-134545479,
        """SELECT * FROM DbMapFeature WHERE eventId = ?1 AND sessionId = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, sessionId)
        }

    /**
     * Gives the query a readable name made from the source file and the query label.
     */
    public override fun toString(): String = "mapFeature.sq:getFeaturesForSession"
  }
}
