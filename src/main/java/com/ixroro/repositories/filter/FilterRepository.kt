/*
 * Loads, saves and deletes the filters of one event and their options through two query objects,
 * returning RxJava types that do nothing until subscribed. Reading runs one query per table, zips
 * the results and attaches each filter's options by filter id. Saving and deleting each merge two
 * independent Completables, one per table, so neither waits for the other.
 */
package com.ixroro.repositories.filter

import com.ixroro.models.filter.Filter
import com.ixroro.models.filter.FilterOption
import com.ixroro.persistence.DbFilter
import com.ixroro.persistence.DbFilterOption
import com.ixroro.persistence.FilterOptionQueries
import com.ixroro.persistence.FilterQueries
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class FilterRepository @Inject constructor(
    private val filterQueries: FilterQueries,
    private val filterOptionQueries: FilterOptionQueries
) {

    fun getAllFiltersForEvent(eventId: String): Single<List<Filter>> {
        val allFilters: Single<List<Filter>> = Single.fromCallable {
            filterQueries.getAllForEvent(eventId, mapper = ::mapDbFilterToFilter).executeAsList()
        }
        val allFilterOptionsWithIds: Single<List<FilterOptionWithIds>> = Single.fromCallable {
            filterOptionQueries.getAllForEvent(eventId, mapper = ::mapDbFilterOptionToFilterOptionWithIds).executeAsList()
        }
        // zip emits only after both queries finish, and an exception from either query fails the
        // whole Single.
        return Singles.zip(allFilters, allFilterOptionsWithIds)
            .map { (filters, filterOptionsWithIds) ->
                val filterOptionsByFilterId: Map<String, List<FilterOption>> = filterOptionsWithIds
                    .groupBy(FilterOptionWithIds::filterId) { it.filterOption }
                // Filters with no matching options get an empty list, and options whose filter id
                // matches no filter are dropped. For example, options with filter ids a, a, b and
                // filters a, c give a two options, c none, and the b option is lost.
                filters.map { filter ->
                    filter.copy(options = filterOptionsByFilterId[filter.id].orEmpty())
                }
            }
    }

    fun saveAllFiltersForEvent(eventId: String, filters: List<Filter>): Completable {
        return Completable.mergeArray(
            Completable.fromCallable {
                // Each transaction covers only its own table, so filter rows and option rows are
                // committed separately.
                filterQueries.transaction {
                    filters.forEach { filter ->
                        filterQueries.insertOrReplace(filter.toDbFilter(eventId = eventId))
                    }
                }
            },
            Completable.fromCallable {
                // Options take their filter id from the enclosing filter, not from the option
                // itself.
                filterOptionQueries.transaction {
                    filters.forEach { filter ->
                        filter.options.forEach { filterOption ->
                            filterOptionQueries.insertOrReplace(
                                filterOption.toDbFilterOption(eventId = eventId, filterId = filter.id)
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The two deletes run without a shared transaction, so one table can be cleared while the
     * other's delete fails.
     */
    fun deleteAllFiltersForEvent(eventId: String): Completable {
        return Completable.mergeArray(
            Completable.fromCallable {
                filterQueries.deleteAllForEvent(eventId)
            },
            Completable.fromCallable {
                filterOptionQueries.deleteAllForEvent(eventId)
            }
        )
    }

    private fun mapDbFilterToFilter(
        id: String,
        eventId: String?,
        name: String?
    ): Filter {
        // A null name becomes an empty string. Options start empty and are filled in by
        // getAllFiltersForEvent.
        return Filter(
            id = id,
            name = name.orEmpty(),
            options = listOf()
        )
    }

    private fun mapDbFilterOptionToFilterOptionWithIds(
        id: String,
        eventId: String?,
        filterId: String?,
        name: String?
    ): FilterOptionWithIds {
        val filterOption = FilterOption(
            id = id,
            name = name.orEmpty()
        )
        // Null ids become empty strings. The filter id is kept here only so options can be grouped
        // after loading.
        return FilterOptionWithIds(
            eventId = eventId.orEmpty(),
            filterId = filterId.orEmpty(),
            filterOption = filterOption
        )
    }

    private fun Filter.toDbFilter(eventId: String): DbFilter.Impl {
        return DbFilter.Impl(
            id = id,
            eventId = eventId,
            name = name
        )
    }

    private fun FilterOption.toDbFilterOption(eventId: String, filterId: String): DbFilterOption.Impl {
        return DbFilterOption.Impl(
            id = id,
            eventId = eventId,
            filterId = filterId,
            name = name
        )
    }

    /**
     * Carries the row's ids alongside the option while the rows are grouped.
     */
    private data class FilterOptionWithIds(
        val eventId: String,
        val filterId: String,
        val filterOption: FilterOption
    )
}
