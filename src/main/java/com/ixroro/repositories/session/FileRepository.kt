/*
 * Wraps the file queries in lazy RxJava sources, so no query runs until something subscribes.
 * Reads map each row through dbFileToSessionFile into a private SessionFile pair. The
 * single-session read keeps only the File, while the multi-session read groups files by session
 * id. Writes turn a File back into DbFile.Impl with the session id the caller supplies, and
 * saveFiles runs all its inserts inside one transaction block.
 */
package com.ixroro.repositories.session

import com.ixroro.models.File
import com.ixroro.persistence.DbFile
import com.ixroro.persistence.FileQueries
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FileRepository @Inject constructor(private val fileQueries: FileQueries) {

    fun getFilesForSession(sessionId: String): Single<List<File>> {
        return Single.fromCallable {
            // The mapper returns SessionFile rows, and only the File part of each row is kept.
            fileQueries.getAllForSession(sessionId, ::dbFileToSessionFile).executeAsList().map { it.file }
        }
    }

    fun getFilesForSessions(sessionIds: List<String>): Single<Map<String, List<File>>> {
        return Single.fromCallable {
            val results = mutableMapOf<String, MutableList<File>>()
            for (file in fileQueries.getAllForSessions(sessionIds, ::dbFileToSessionFile).executeAsList()) {
                // getOrPut creates a list the first time a session id appears, so a requested
                // session with no rows gets no key and callers must handle a missing entry.
                val sessionFiles = results.getOrPut(file.sessionId) { mutableListOf() }
                sessionFiles.add(file.file)
            }
            results
        }
    }

    fun saveFile(sessionId: String, file: File): Completable {
        return Completable.fromCallable {
            fileQueries.insert(file.toDbFile(sessionId))
        }
    }

    fun saveFiles(sessionFiles: Map<String, List<File>>): Completable {
        return Completable.fromCallable {
            // Every file of every session in the map is inserted within this single transaction
            // call, not one call per insert.
            fileQueries.transaction {
                for ((sessionId, files) in sessionFiles) {
                    for (file in files) {
                        fileQueries.insert(file.toDbFile(sessionId))
                    }
                }
            }
        }
    }

    fun deleteFilesForSessions(sessionIds: List<String>): Completable {
        return Completable.fromCallable {
            fileQueries.deleteAllForSessions(sessionIds)
        }
    }

    /**
     * A null session id or name becomes an empty string. For example, a row with a null session id
     * is grouped under the key "" in getFilesForSessions.
     */
    private fun dbFileToSessionFile(sessionId: String?, fileName: String?, filePath: String): SessionFile {
        return SessionFile(
                sessionId ?: "",
                File(
                        name = fileName ?: "",
                        path = filePath
                )
        )
    }

    /**
     * File carries no session id, so the caller supplies it.
     */
    private fun File.toDbFile(sessionId: String): DbFile {
        return DbFile.Impl(
                sessionId = sessionId,
                name = name,
                path = path
        )
    }

    /**
     * Keeps each row's session id next to its File so that the rows can be grouped after mapping.
     */
    private data class SessionFile(val sessionId: String, val file: File)
}
