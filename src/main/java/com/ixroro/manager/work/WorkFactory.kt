/*
 * Builds workers for WorkManager so that each RefreshEventDataWorker gets the injected
 * DataManager, which its constructor needs and default reflection-based creation cannot supply.
 */
package com.ixroro.manager.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.ixroro.repositories.data.DataManager
import javax.inject.Inject

class WorkFactory @Inject constructor(private val dataManager: DataManager) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Any other class name returns null, which lets WorkManager fall back to its default
        // factory.
        return when(workerClassName) {
            RefreshEventDataWorker::class.java.name ->
                RefreshEventDataWorker(appContext, workerParameters, dataManager)
            else
            -> null
        }
    }
}
