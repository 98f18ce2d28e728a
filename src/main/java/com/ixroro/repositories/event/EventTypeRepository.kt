/*
 * Reads, writes and deletes an event's types and their subtypes, using one query object for each
 * table. Reads run both queries inside Singles, then attach each subtype to its type by type id.
 * Writes and deletes build one Completable per table and merge them. The private mappers turn rows
 * with nullable columns into models, replacing nulls with empty strings or zero. Nothing runs
 * until the returned Single or Completable is subscribed.
 */
package com.ixroro.repositories.event

import com.ixroro.models.Subtype
import com.ixroro.models.Type
import com.ixroro.persistence.DbSubtype
import com.ixroro.persistence.DbType
import com.ixroro.persistence.SubtypeQueries
import com.ixroro.persistence.TypeQueries
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class EventTypeRepository @Inject constructor(
    private val subtypeQueries: SubtypeQueries,
    private val typeQueries: TypeQueries
) {
    fun getAllTypesForEvent(
        eventId: String
    ): Single<List<Type>> {
        // Both queries are deferred until subscription; zip subscribes to both and emits once each
        // has produced its list.
        val typesSingle = Single.fromCallable {
            typeQueries.getAllForEvent(
                eventId,
                ::mapDbTypeToType
            ).executeAsList()
        }
        val subtypesSingle = Single.fromCallable {
            subtypeQueries.getAllForEvent(
                eventId,
                ::mapDbSubtypeToSubtypeWithTypeId
            ).executeAsList()
        }
        return Singles
            .zip(typesSingle, subtypesSingle)
            .map { (types, subtypes) ->
                val subtypesByTypeId = mutableMapOf<String, MutableList<Subtype>>()
                for (subtype in subtypes) {
                    subtypesByTypeId
                        .getOrPut(subtype.typeId) { mutableListOf() }
                        .add(subtype.subtype)
                }
                // A type with no matching subtypes gets an empty list, and a subtype whose type id
                // matches no type is left out.
                types.map { type ->
                    type.copy(
                        subtypes = subtypesByTypeId[type.id] ?: listOf()
                    )
                }
            }
    }

    fun getAllSubtypesForType(
        typeId: String
    ): Single<List<Subtype>> =
        Single.fromCallable {
            // Reuses the event-level mapper and then drops the type id, since every row here
            // belongs to the requested type.
            subtypeQueries.getAllForType(
                typeId,
                ::mapDbSubtypeToSubtypeWithTypeId
            )
                .executeAsList()
                .map(SubtypeWithTypeId::subtype)
        }

    fun saveAllTypesForEvent(
        eventId: String,
        types: List<Type>
    ): Completable {
        // Types and subtypes are written in separate transactions, one per table, so each table's
        // writes commit on their own.
        val saveTypes = Completable.fromCallable {
            typeQueries.transaction {
                for (type in types) {
                    typeQueries.insertOrReplace(type.toDbType(eventId))
                }
            }
        }
        val saveSubtypes = Completable.fromCallable {
            subtypeQueries.transaction {
                for (type in types) {
                    for (subtype in type.subtypes) {
                        subtypeQueries.insertOrReplace(
                            subtype.toDbSubtype(
                                eventId,
                                type.id
                            )
                        )
                    }
                }
            }
        }

        // mergeArray subscribes to both Completables and completes once both do; an error from
        // either is passed on.
        return Completable.mergeArray(
            saveTypes,
            saveSubtypes
        )
    }

    fun deleteAllTypesForEvent(eventId: String): Completable {
        val deleteTypes = Completable.fromCallable {
            typeQueries.deleteAllForEvent(eventId)
        }
        val deleteSubtypes = Completable.fromCallable {
            subtypeQueries.deleteAllForEvent(eventId)
        }
        return Completable.mergeArray(deleteTypes, deleteSubtypes)
    }

    /**
     * Keeps a subtype together with the type id from its row, so the read path can group subtypes
     * by type.
     */
    private data class SubtypeWithTypeId(
        val typeId: String,
        val subtype: Subtype
    )

    private fun mapDbSubtypeToSubtypeWithTypeId(
        eventId: String?,
        typeId: String?,
        name: String?
    ): SubtypeWithTypeId {
        val subtype = Subtype(name ?: "")
        return SubtypeWithTypeId(typeId = typeId ?: "", subtype = subtype)
    }

    private fun mapDbTypeToType(
        id: String,
        eventId: String?,
        name: String?,
        sortOrder: Int?,
        color: String?
    ) = Type(
        id = id,
        eventId = eventId ?: "",
        name = name ?: "",
        sortOrder = sortOrder ?: 0,
        subtypes = listOf(),
        color = color ?: ""
    )

    /**
     * The event id comes from the caller, not from the Type's own eventId field.
     */
    private fun Type.toDbType(eventId: String): DbType.Impl =
        DbType.Impl(
            id = id,
            eventId = eventId,
            name = name,
            sortOrder = sortOrder,
            color = color
        )

    private fun Subtype.toDbSubtype(
        eventId: String,
        typeId: String
    ) = DbSubtype.Impl(
        eventId = eventId,
        typeId = typeId,
        name = name
    )
}
