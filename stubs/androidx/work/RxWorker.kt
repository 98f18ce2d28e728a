// Stand-in for work-rxjava2's RxWorker (its served builds need a newer work-runtime than the one that links here): runs createWork() on the worker's background executor and hands its outcome to WorkManager.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        // Unlike the library's RxWorker, nothing disposes this subscription when the work stops.
        createWork().subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ future.set(it) }, { future.setException(it) })
        return future
    }
}
