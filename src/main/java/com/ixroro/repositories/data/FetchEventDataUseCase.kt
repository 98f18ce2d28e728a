/*
 * Gives callers one entry point to the data manager's event operations: checking whether the cache
 * is stale, fetching an event config, and importing or refreshing event data. Both the import and
 * the refresh schedule the next background refresh only after success, log any failure, and then
 * replace the error with a user-facing message.
 */
package com.ixroro.repositories.data

import com.ixroro.models.config.EventConfig
import com.ixroro.repositories.BaseWorkScheduler
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class FetchEventDataUseCase @Inject constructor(
    private val dataManager: DataManager,
    private val workScheduler: BaseWorkScheduler
) {

    fun needToRefreshData(): Boolean {
        return dataManager.shouldCacheBeRefreshed()
    }

    /**
     * Unlike the import and refresh paths, errors here are neither logged nor replaced with a
     * message.
     */
    fun fetchEventConfig(url: String): Single<EventConfig> {
        return dataManager.fetchEventConfig(url)
    }

    fun fetchInitialEventData(url: String = ""): Completable {
        return dataManager.startInitialDataImport(url)
            .doOnComplete { workScheduler.scheduleDataRefresh() }
            .logError()
            .transformErrorToMessage("Ran in to an issue trying to get event information. Please sign in and try again.")
    }

    fun refreshEventData(): Completable {
        return dataManager.refreshEventData()
            .doOnComplete { workScheduler.scheduleDataRefresh() }
            .logError()
            .transformErrorToMessage("Ran in to an issue trying to get event information. Please sign in and try again.")
    }
}
