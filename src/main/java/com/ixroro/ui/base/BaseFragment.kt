/*
 * Fragment counterpart of the activity's screen logging. On every resume it loads the current
 * event config on an IO thread. Then, on the main thread, it sends this fragment's analytics
 * screen name with the config's event id, and it disposes of those subscriptions in onDestroy.
 */
package com.ixroro.ui.base

import androidx.annotation.CallSuper
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.utils.extensions.plus
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment(), AnalyticsInterface {
    @Inject
    lateinit var analyticsManager: BaseAnalyticsRecorder
    @Inject
    lateinit var getEventConfigUseCase: GetEventConfigUseCase


    private val disposables = CompositeDisposable()

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Unlike the activity, this has no opt-out hook, so every resumed subclass is logged.
        val disposable = getEventConfigUseCase.getEventConfigForCurrentEventOptional()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { config ->
                analyticsManager.sendScreen(config.readValue()?.eventId, analyticsScreen.screenName)
            }
        disposables.plus(disposable)
    }

    @CallSuper
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
