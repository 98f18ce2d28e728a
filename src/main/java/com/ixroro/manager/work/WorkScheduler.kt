/*
 * Schedules and cancels the recurring event-data refresh through WorkManager. scheduleDataRefresh
 * enqueues one unique periodic request, run by RefreshEventDataWorker only while a network is
 * connected, and cancelDataRefresh removes it by the same unique name.
 */
package com.ixroro.manager.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixroro.repositories.BaseWorkScheduler
import java.util.concurrent.TimeUnit

/**
 * Implementation of BaseWorkScheduler that uses WorkManager
 */
class WorkScheduler(context: Context) : BaseWorkScheduler {
    companion object {
        /**
         * Serves as both the unique work name and the tag; cancelling relies on the unique name.
         */
        private const val REFRESH_EVENT_DATA_TAG = "RefreshEventData"
    }

    private val workManager = WorkManager.getInstance(context)
    
    //Periodically update the app at a 2 hour interval
    override fun scheduleDataRefresh() {
        // KEEP leaves an already enqueued request untouched, so repeated calls neither duplicate
        // the job nor reset its two-hour period.
        workManager.enqueueUniquePeriodicWork(
                REFRESH_EVENT_DATA_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(RefreshEventDataWorker::class.java, 2, TimeUnit.HOURS)
                .setConstraints(buildWorkConstraints())
                .addTag(REFRESH_EVENT_DATA_TAG)
                .build())
    }

    override fun cancelDataRefresh() {
        workManager.cancelUniqueWork(REFRESH_EVENT_DATA_TAG)
    }

    //Build work constraints, basically network
    private fun buildWorkConstraints(): Constraints {
        return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }
}
