/*
 * Reads and writes per-session filter rows through SessionFilterQueries, wrapping each database
 * call in an RxJava Single or Completable so that the query runs only when subscribed. Reads turn
 * the raw nullable columns into SessionTypeFilter values, and the batch read groups them by
 * session id. Writes insert every filter of every session inside one transaction.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.SessionFilterType
import com.ixroro.models.session.SessionTypeFilter
import com.ixroro.persistence.DbSessionFilter
import com.ixroro.persistence.SessionFilterQueries
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SessionFilterRepository @Inject constructor(
    private val sessionFilterQueries: SessionFilterQueries
) {

    fun getSessionFilterForSession(sessionId: String): Single<List<SessionTypeFilter>> {
        return Single.fromCallable {
            // The row's session id is discarded here, so callers get only the filters.
            sessionFilterQueries.getAllForSession(sessionId, this::dbSessionFilterToSessionTypeFilter)
                .executeAsList().map { it.sessionFilter }
        }
    }

    fun getSessionFiltersForSessions(sessionIds: List<String>): Single<Map<String, List<SessionTypeFilter>>> {
        return Single.fromCallable {
            // groupBy creates keys only for ids that have rows, so a requested session with no
            // filters is missing from the map rather than mapped to an empty list.
            sessionFilterQueries.getAllForSessions(sessionIds, this::dbSessionFilterToSessionTypeFilter)
                .executeAsList()
                .groupBy { it.sessionId }.mapValues { entry -> entry.value.map { it.sessionFilter } }
        }
    }

    fun saveSessionFilters(filters: Map<String, List<SessionTypeFilter>>): Completable {
        return Completable.fromCallable {
            // All inserts for all sessions run in a single transaction; nothing here deletes
            // existing rows first.
            sessionFilterQueries.transaction {
                filters.forEach { (sessionId, format) ->
                    format.forEach { f ->
                        sessionFilterQueries.insert(f.toDbSessionFilter(sessionId))
                    }
                }
            }
        }
    }

    fun deleteSessionFiltersForSessions(sessionIds: List<String>): Completable {
        return Completable.fromCallable {
            sessionFilterQueries.deleteAllForSessions(sessionIds)
        }
    }

    /* Converters */

    private fun dbSessionFilterToSessionTypeFilter(
        sessionId: String?, type: String?,
        value: String?
    ): SessionFilterWithId {
        // Null columns become empty strings before the type string is converted and the value is
        // stored.
        return SessionFilterWithId(
            sessionId = sessionId ?: "",
            sessionFilter = SessionTypeFilter(
                SessionFilterType.toSessionFilterType(type ?: ""),
                value ?: ""
            )
        )
    }

    /**
     * Stores the type's string form, which the read converter later passes back to
     * toSessionFilterType.
     */
    private fun SessionTypeFilter.toDbSessionFilter(sessionId: String): DbSessionFilter.Impl {
        return DbSessionFilter.Impl(
            sessionId = sessionId,
            type = this.type.type,
            value = this.value
        )
    }

    /* Internal classes */

    private data class SessionFilterWithId(
        val sessionId: String,
        val sessionFilter: SessionTypeFilter
    )
}
