/*
 * Deletes the stored event data through the data manager, cancels the scheduled background data
 * refresh only after that deletion completes, and logs any error.
 */
package com.ixroro.repositories.data

import com.ixroro.repositories.BaseWorkScheduler
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable

import javax.inject.Inject

class DeleteEventDataUseCase @Inject constructor(
    private val dataManager: DataManager,
    private val workScheduler: BaseWorkScheduler
) {

    fun deleteEventData(): Completable {
        return dataManager.deleteData()
            .doOnComplete { workScheduler.cancelDataRefresh() }
            .logError()
    }
}
