/*
 * Connects the registration API to the local registration-fields table, and wraps each operation
 * in RxJava types so nothing runs until the caller subscribes. Values come from the network and
 * are mapped to domain objects. Fields are read, stored and deleted per event through the
 * generated queries, and private mappers convert rows to fields and back. Field values are never
 * persisted, so fields read back always carry an empty value.
 */
package com.ixroro.repositories.registration

import com.ixroro.models.registration.RegistrationField
import com.ixroro.models.registration.RegistrationFieldType
import com.ixroro.models.registration.RegistrationValue
import com.ixroro.network.registration.NetworkRegistrationValue
import com.ixroro.network.registration.RegistrationApi
import com.ixroro.persistence.DbRegistrationFields
import com.ixroro.persistence.RegistrationFieldsQueries
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RegistrationRepository @Inject constructor(
    private val registrationApi: RegistrationApi,
    private val registrationFieldsQueries: RegistrationFieldsQueries
) {
    /**
     * Maps each item of the API's result list one by one; a failed request reaches the caller as
     * the Single's error.
     */
    fun fetchRegistrationValues(): Single<List<RegistrationValue>> {
        return registrationApi.getRegistrationValues()
            .map { networkRegistrationValues ->
                networkRegistrationValues.result.map { it.toRegistrationValue() }
            }
    }

    fun getRegistrationFieldsForEvent(
        eventId: String
    ): Single<List<RegistrationField>> {
        // fromCallable defers the query until subscription, so it runs on whichever scheduler the
        // caller subscribes on.
        return Single.fromCallable {
            registrationFieldsQueries.getAllForEvent(
                eventId = eventId,
                mapper = ::mapDbRegistrationFieldToRegistrationField
            ).executeAsList()
        }
    }

    fun saveRegistrationFields(fields: List<RegistrationField>): Completable {
        return Completable.fromCallable {
            // Wrapping the inserts in one transaction makes the batch all-or-nothing: if any
            // insert throws, the transaction is rolled back and the Completable errors. An empty
            // list commits nothing.
            registrationFieldsQueries.transaction {
                fields.forEach {
                    registrationFieldsQueries.insert(it.toDbRegistrationField())
                }
            }
        }
    }

    fun saveRegistrationValues(body: String): Completable {
        // The response body is dropped, so the caller sees only success or failure.
        return registrationApi.saveRegistrationValues(body).ignoreElement()
    }

    fun deleteAllForEvent(eventId: String): Completable {
        return Completable.fromCallable {
            registrationFieldsQueries.deleteAllForEvent(eventId)
        }
    }

    private fun mapDbRegistrationFieldToRegistrationField(
        id: String,
        eventId: String,
        name: String?,
        type: String?,
        maxLength: Long?,
        required: Boolean?,
        enabled: Boolean?
    ): RegistrationField {
        // Null columns fall back to defaults: name "", length 0, not required and enabled, while
        // the type is looked up from "".
        return RegistrationField(
            id = id,
            eventId = eventId,
            name = name ?: "",
            type = RegistrationFieldType.getFromValue(type ?: ""),
            value = "", // Edition value is not stored in the database
            maxLength = (maxLength ?: 0).toInt(),
            required = required ?: false,
            enabled = enabled ?: true
        )
    }

    private fun NetworkRegistrationValue.toRegistrationValue() = RegistrationValue(
        id = id ?: "",
        name = name,
        value = data
    )

    /**
     * maxLength is widened back to the Long length column, reversing the toInt in the row mapper;
     * value is not stored.
     */
    private fun RegistrationField.toDbRegistrationField() = DbRegistrationFields.Impl(
        id = id,
        eventId = eventId,
        name = name,
        type = type.value,
        length = maxLength.toLong(),
        required = required,
        enabled = enabled
    )
}
