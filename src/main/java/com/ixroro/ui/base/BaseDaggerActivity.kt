/*
 * Base activity for injected screens that sets up a fade window transition, logs the screen to
 * analytics on each resume, and starts authentication. onCreate postpones the enter fade until the
 * decor view's first pre-draw. onResume loads the current event config off the main thread and
 * sends the screen name with its event id. onDestroy disposes those subscriptions, and both login
 * and registration completion lead to the account screen.
 */
package com.ixroro.ui.base

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.Window
import androidx.annotation.CallSuper
import androidx.core.view.OneShotPreDrawListener
import com.ixroro.getAuthenticationActivityResultLauncher
import com.ixroro.manager.AppNavigator
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.utils.extensions.plus
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

abstract class BaseDaggerActivity : DaggerAppCompatActivity(),
    AnalyticsInterface {
    @Inject
    lateinit var analyticsManager: BaseAnalyticsRecorder
    @Inject
    lateinit var getEventConfigUseCase: GetEventConfigUseCase
    @Inject
    lateinit var appNavigator: AppNavigator


    private val disposables = CompositeDisposable()

    /**
     * Login and registration completion both route to authenticationCompleted, so either outcome
     * ends the same way.
     */
    private val authenticationResultLauncher = getAuthenticationActivityResultLauncher(
        ::authenticationCompleted,
        registrationCompleteAction = ::authenticationCompleted
    )

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the enter fade until the listener below fires, so it does not run before the first
        // layout is ready.
        postponeEnterTransition()
        // build quick fade transition
        val transition: Transition = Fade()
        // Keeps the system bar backgrounds out of the fade so they do not flash during the
        // transition.
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
        // enable content and activity transitions
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.exitTransition = transition
        window.enterTransition = transition
        val rootView = window.decorView
        // Fires once, just before the decor view first draws, and then removes itself.
        OneShotPreDrawListener.add(rootView, Runnable {
            startPostponedEnterTransition()
        })
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Subclasses that return false skip the config load and the screen event entirely.
        if(shouldLogScreen()) {
            val disposable = getEventConfigUseCase.getEventConfigForCurrentEventOptional()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { config ->
                    analyticsManager.sendScreen(config.readValue()?.eventId, analyticsScreen.screenName)
                }
            disposables.plus(disposable)
        }
    }

    @CallSuper
    override fun onDestroy() {
        // Disposes before super so no pending config result reaches analytics after destruction.
        disposables.dispose()
        super.onDestroy()
    }

    open protected fun shouldLogScreen(): Boolean = true

    fun launchAuth() {
        authenticationResultLauncher.launch(appNavigator.toAuthenticationIntent(this))
        // Slides the auth screen in from the left with no exit animation for this one.
        overridePendingTransition(android.R.anim.slide_in_left, 0)
    }

    protected open fun authenticationCompleted() {
        startActivity(appNavigator.toMyAccountIntent(this))
    }
}
