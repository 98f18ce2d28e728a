/*
 * Stores and reads name/value custom fields keyed by event and session through generated queries,
 * wrapping each call in an RxJava Completable or Single that runs the query only when subscribed.
 * Saving flattens a session-to-fields map into rows. Reads turn each row into a session-tagged
 * field, then either drop the session id or group by it.
 */
package com.ixroro.repositories.session

import com.ixroro.models.session.CustomField
import com.ixroro.persistence.CustomFieldsQueries
import com.ixroro.persistence.DbCustomField
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CustomFieldRepository @Inject constructor(
    private val customFieldsQueries: CustomFieldsQueries
) {

    /**
     * Keeps each field's session id so the multi-session read can group rows before discarding the
     * id.
     */
    private data class SessionCustomField(
        val sessionId: String,
        val customField: CustomField
    )

    fun saveCustomFields(eventId: String, customFields: Map<String, List<CustomField>>): Completable {
        return Completable.fromCallable {
            // All inserts run in one transaction so they commit together; an empty map just
            // commits nothing.
            customFieldsQueries.transaction {
                customFields.forEach { (sessionId, customFieldsList) ->
                    customFieldsList.forEach { customField ->
                        customFieldsQueries.insert(customField.toDbCustomField(eventId, sessionId))
                    }
                }
            }
        }
    }

    fun getAllCustomFieldsForEvent(eventId: String): Single<List<CustomField>> {
        return Single.fromCallable {
            customFieldsQueries.getAllForEvent(eventId, this::mapDbCustomFieldToSessionCustomField).executeAsList().map { it.customField }
        }
    }

    fun getCustomFieldsForSession(sessionId: String): Single<List<CustomField>> {
        return Single.fromCallable {
            customFieldsQueries.getAllforSession(sessionId, this::mapDbCustomFieldToSessionCustomField).executeAsList().map { it.customField }
        }
    }

    fun getCustomFieldsForSessions(sessionIds: List<String>): Single<Map<String, List<CustomField>>> {
        return Single.fromCallable {
            // Sessions with no rows are absent from the result, e.g. ids [a, b] with rows only for
            // a yield {a: [...]}; row order is kept within each list.
            customFieldsQueries.getAllForSessions(sessionIds, this::mapDbCustomFieldToSessionCustomField).executeAsList().groupBy { it.sessionId }.mapValues {
                it.value.map { it.customField }
            }
        }
    }

    fun deleteCustomFieldsForSessions(sessionIds: List<String>): Completable {
        return Completable.fromCallable { customFieldsQueries.deleteAllForSessions(sessionIds) }
    }

    private fun mapDbCustomFieldToSessionCustomField(eventId: String?, sessionId: String?, name: String?, value: String?): SessionCustomField {
        // Null columns become empty strings; the row's eventId is not used.
        return SessionCustomField(sessionId ?: "",CustomField(name?: "", value?: ""))
    }

    private fun CustomField.toDbCustomField(eventId: String, sessionId: String):DbCustomField.Impl {
        return DbCustomField.Impl(eventId, sessionId, name, value)
    }


}
