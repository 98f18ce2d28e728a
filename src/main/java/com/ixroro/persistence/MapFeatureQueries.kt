/*
 * SQLDelight query interface for stored map features, keyed by event, map type and session. Each
 * read comes in two forms: one returning DbMapFeature rows, and one passing the columns to a
 * mapper in table order. As a Transacter, it lets callers wrap a delete such as
 * deleteForEventForType and the inserts that follow in one transaction, so the replacement applies
 * all at once or not at all.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface MapFeatureQueries : Transacter {
  public fun insert(feature: DbMapFeature): Unit

  public fun deleteForEvent(eventId: String): Unit

  public fun deleteForEventForType(eventId: String, mapType: String): Unit

  public fun deleteForSession(eventId: String, sessionId: String): Unit

  public fun getFeaturesForEventForType(eventId: String, mapType: String): Query<DbMapFeature>

  /**
   * The mapper gets sessionId, eventId and mapType as non-null values; the rest, coordinates
   * included, are nullable.
   */
  public fun <T : Any> getFeaturesForEventForType(eventId: String, mapType: String, mapper: (sessionId: String, eventId: String, mapType: String, name: String?, title: String?, latitude: Double?, longitude: Double?) -> T): Query<T>

  public fun getFeaturesForSession(eventId: String, sessionId: String): Query<DbMapFeature>

  public fun <T : Any> getFeaturesForSession(eventId: String, sessionId: String, mapper: (sessionId: String, eventId: String, mapType: String, name: String?, title: String?, latitude: Double?, longitude: Double?) -> T): Query<T>
}
