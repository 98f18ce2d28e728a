/*
 * Declares SQLDelight queries for user preference rows, each holding an id plus current event and
 * user ids, with single-column reads for each of those ids.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UserPreferenceQueries : Transacter {
  public fun delete(): Unit

  public fun insertOrReplace(dbUserPreference: DbUserPreference): Unit

  public fun update(id: String, currentEventId: String?, currentUserId: String?): Unit

  public fun count(): Query<Long>

  public fun get(): Query<DbUserPreference>

  public fun <T : Any> get(mapper: (id: String, currentEventId: String?, currentUserId: String?) -> T): Query<T>

  /**
   * Returns the generated GetCurrentEventId wrapper, while the mapper overload hands back the bare
   * nullable value.
   */
  public fun getCurrentEventId(): Query<GetCurrentEventId>

  public fun <T : Any> getCurrentEventId(mapper: (currentEventId: String?) -> T): Query<T>

  public fun getCurrentUserId(): Query<GetCurrentUserId>

  public fun <T : Any> getCurrentUserId(mapper: (currentUserId: String?) -> T): Query<T>
}
