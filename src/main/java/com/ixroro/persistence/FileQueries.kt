/*
 * Looks up file records, each a session id, name and path, by one session, by several sessions, by
 * name or by path, and inserts or bulk-deletes them.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FileQueries : Transacter {
    fun deleteAllForSessions(sessionIds: Collection<String>)

    /**
     * sessionId is nullable here, unlike the Collection overloads, whose elements are non-null
     * Strings.
     */
    fun getAllForSession(sessionId: String?): Query<DbFile>

    fun <T : Any> getAllForSession(sessionId: String?, mapper: (sessionId: String?, name: String?, path: String) -> T): Query<T>

    fun getAllForSessions(sessionIds: Collection<String>): Query<DbFile>

    fun <T : Any> getAllForSessions(sessionIds: Collection<String>, mapper: (sessionId: String?, name: String?, path: String) -> T): Query<T>

    fun getByName(name: String?): Query<DbFile>

    fun <T : Any> getByName(name: String?, mapper: (sessionId: String?, name: String?, path: String) -> T): Query<T>

    fun getByPath(path: String): Query<DbFile>

    fun <T : Any> getByPath(path: String, mapper: (sessionId: String?, name: String?, path: String) -> T): Query<T>

    fun insert(file: DbFile)
}
