/*
 * Runs one event-data refresh as a WorkManager job and reports success once refreshEventData
 * completes.
 */
package com.ixroro.manager.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.ixroro.repositories.data.DataManager
import io.reactivex.Single

/**
 * A WorkManager job for keeping data up to date.
 */
class RefreshEventDataWorker constructor(
        context: Context,
        workerParameters: WorkerParameters,
        private val dataManager: DataManager
) : RxWorker(context, workerParameters) {
    override fun createWork(): Single<Result> {
        // An error from the refresh is not mapped to a Result here; it reaches RxWorker as a
        // Single error.
        return dataManager.refreshEventData().toSingle { Result.success() }
    }
}
