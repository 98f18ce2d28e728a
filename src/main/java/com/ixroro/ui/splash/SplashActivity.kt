/*
 * Shows the splash layout, then reads the stored current event id off the main thread and either
 * forwards a notification launch straight to the notification result screen or wires up observers
 * on SplashViewModel and asks it to supply data. Each observer turns one view model stream into UI
 * work: toggling the progress container, showing a force update dialog, toasting errors, or
 * starting the next screen. Every subscription goes into one CompositeDisposable that onDestroy
 * disposes. All observers are subscribed before supplyData is called, so every listener is in
 * place before the view model is asked for data.
 */
package com.ixroro.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.getAppType
import com.ixroro.manager.AppForceUpdateManager
import com.ixroro.models.config.ForceUpdateType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.splash_activity.*

class SplashActivity : BaseDaggerActivity() {

    // Read in onCreate to build the view model, so injection has to happen before that point.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Starts the in-app update from the dialog and also consumes the matching activity result in
    // onActivityResult.
    @Inject
    lateinit var appForceUpdateManager: AppForceUpdateManager

    // Source of the current event id that decides between the notification route and the normal
    // startup route.
    @Inject
    lateinit var getUserPreferencesUseCase: GetUserPreferencesUseCase

    // Assigned in onCreate before any observer subscribes, since every observe method reads it.
    private lateinit var viewModel: SplashViewModel
    // Holds every subscription this activity makes, including ones added later from dialog button
    // clicks.
    private val disposables = CompositeDisposable()
    override val analyticsScreen: Screens = Screens.Splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider hands back the same SplashViewModel instance for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        setContentView(R.layout.splash_activity)

        // Let the app set its own status bar color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColorCompat(R.color.black)

        // Reads the current event id off the main thread; the callback runs on the main thread,
        // where the navigation and observer setup below belong. Errors are swallowed, leaving the
        // splash screen showing with no navigation.
        disposables + getUserPreferencesUseCase.getCurrentEventId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currentEventId ->
                val isAnyNotificationReceived =
                    intent?.extras?.containsKey("request:code") == true &&
                            currentEventId.isNotBlank()

                // True only when the launch intent carries a "request:code" extra and the stored
                // event id is not blank; extras with that key but a blank id take the normal
                // startup branch.
                if (isAnyNotificationReceived) {
                    val launchIntent = appNavigator.toNotificationResultIntent(this, 0)
                    // Copies the launch extras onto the forwarding intent so the target screen
                    // receives the notification data, or an empty Bundle when the launch intent
                    // has none.
                    launchIntent.putExtras(intent?.extras ?: Bundle())
                    startActivity(launchIntent)
                    // Finishing removes the splash from the back stack, so back does not return
                    // here.
                    finish()
                } else {
                    val appType = getAppType()
                    observeShowLoading()
                    observeForceUpdateEvents()
                    observeErrorMessageEvents()
                    observeShowEventDiscoveryEvents()
                    observeShowEventSearchEvents()
                    observeShowEventAuthEvents()
                    observeShowScheduleEvents()
                    // Called last, after every observer above is subscribed.
                    viewModel.supplyData(appType, 1025001000)
                }
            }, {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handleActivityResult returns true when it consumed the result; only otherwise does the
        // base class see it.
        if (!appForceUpdateManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks, including an in-flight update
        // request, from reaching the destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show ->
                progress_container.visibility = if (show == true) View.VISIBLE else View.GONE
            }
    }

    private fun observeForceUpdateEvents() {
        disposables + viewModel.observeForceUpdateEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { forceUpdateData ->
                MaterialAlertDialogBuilder(this).apply {
                    setTitle(forceUpdateData.title)
                    setMessage(forceUpdateData.message)
                    setPositiveButton(R.string.button_update) { _, _ ->
                        disposables + appForceUpdateManager.startAppUpdateIfAvailable(this@SplashActivity)
                            .subscribe({ result ->
                                handleForceUpdateResult(forceUpdateData.type, result)
                            }, { error ->
                                Logger.logError(error)
                                // The dialog has already closed at this point, so after the toast
                                // the user stays on the splash screen.
                                this@SplashActivity.showLongToast(getString(R.string.force_update_error))
                            })
                    }
                    setNegativeButton(R.string.button_cancel) { _, _ ->
                        handleCancelledUpdate(forceUpdateData.type)
                    }
                    show()
                }
            }
    }

    private fun handleForceUpdateResult(
        type: ForceUpdateType,
        result: AppForceUpdateManager.ForceUpdateResult
    ) {
        // SUCCESS resumes startup through the view model, CANCELLED follows the same path as the
        // cancel button, and any other result leaves the screen as it is.
        when (result) {
            AppForceUpdateManager.ForceUpdateResult.SUCCESS -> viewModel.handleAppUpdated()
            AppForceUpdateManager.ForceUpdateResult.CANCELLED -> handleCancelledUpdate(type)
            else -> {
                // Do nothing
            }
        }
    }

    private fun handleCancelledUpdate(type: ForceUpdateType) {
        // Declining a REQUIRED update closes the whole task; for any other type startup continues
        // as if the app had been updated.
        when (type) {
            ForceUpdateType.REQUIRED -> finishAndRemoveTask()
            else -> viewModel.handleAppUpdated()
        }
    }

    private fun observeErrorMessageEvents() {
        disposables + viewModel.observeErrorMessageEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                showLongToast(message)
            }
    }

    private fun observeShowEventDiscoveryEvents() {
        disposables + viewModel.observeShowEventDiscoveryEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // No finish here, so the splash stays below the discovery screen.
                startActivity(appNavigator.toEventDiscoveryIntent(this))
            }
    }

    private fun observeShowEventSearchEvents() {
        disposables + viewModel.observeShowEventSearchEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(appNavigator.toEventSearchIntent(this).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // Clear activities above the target
                })
                // Finishing after the start keeps the splash out of the back stack.
                finish()
            }
    }

    private fun observeShowEventAuthEvents() {
        disposables + viewModel.observeShowEventAuthEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { eventSearchItem: EventSearchItem ->
                startActivity(appNavigator.toEventAuthWithSearchEventIntent(this, eventSearchItem).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // Clear activities above the target
                })
                finish()
            }
    }

    private fun observeShowScheduleEvents() {
        disposables + viewModel.observeShowScheduleEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(appNavigator.toHomeIntent(this).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // Clear activities above the target
                })
                // Finishing after the start keeps the splash out of the back stack.
                finish()
            }
    }
}
