/*
 * Runs the Play in-app update flow and turns its outcome into an RxJava Single. startAppUpdate
 * picks one of two availability checks, launches the immediate update flow when that check passes,
 * and then waits on appUpdateAttempt. handleActivityResult pushes the outcome into
 * appUpdateAttempt, so the host Activity must send its results there for the Single to finish. The
 * update manager is created lazily from the first Activity passed in.
 */
package com.ixroro.manager

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AppForceUpdateManager @Inject constructor() {
    companion object {
        /**
         * handleActivityResult claims a result only when its request code equals this value.
         */
        private const val APP_UPDATE_REQUEST_CODE = 3874

        /**
         * Minimum clientVersionStalenessDays before hasUpdateForType reports an update as
         * available.
         */
        private const val DAYS_BETWEEN_FLEXIBLE_PROMPT = 30
    }

    /**
     * SUCCESS also comes from the start path when no update is needed, while NO_UPDATE comes only
     * from the resume path.
     */
    enum class ForceUpdateResult {
        SUCCESS,
        NO_UPDATE,
        CANCELLED
    }

    /**
     * Being internal, it can be assigned from within the module before the first call, and then
     * the factory is skipped.
     */
    internal lateinit var appUpdateManager: AppUpdateManager
    /**
     * Carries the single outcome from handleActivityResult to the Single that startAppUpdate
     * returned.
     */
    private var appUpdateAttempt: PublishSubject<ForceUpdateResult> = PublishSubject.create()

    fun startAppUpdateIfAvailable(activity: Activity): Single<ForceUpdateResult> {
        return startAppUpdate(activity, false)
    }

    fun resumeAppUpdateIfInProgress(activity: Activity): Single<ForceUpdateResult> {
        return startAppUpdate(activity, true)
    }

    /**
     * Returns true when the request code was consumed, so the caller can skip its own handling.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            APP_UPDATE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        appUpdateAttempt.onNext(ForceUpdateResult.SUCCESS)
                        appUpdateAttempt.onComplete()
                    }
                    Activity.RESULT_CANCELED -> {
                        appUpdateAttempt.onNext(ForceUpdateResult.CANCELLED)
                        appUpdateAttempt.onComplete()
                    }
                    else -> {
                        // Ends the subject in an error without onComplete; hasThrowable then makes
                        // the next start replace it.
                        appUpdateAttempt.onError(Exception("App update failed"))
                    }
                }
                true
            }
            else -> false
        }
    }

    private fun startAppUpdate(activity: Activity, resumeUpdate: Boolean): Single<ForceUpdateResult> {
        if (!::appUpdateManager.isInitialized) {
            appUpdateManager = AppUpdateManagerFactory.create(activity)
        }

        // A finished subject can't deliver another result, so start a fresh one
        if (appUpdateAttempt.hasComplete() || appUpdateAttempt.hasThrowable()) {
            appUpdateAttempt = PublishSubject.create()
        }

        // Resuming looks only for an update already in progress, while starting looks for a new
        // IMMEDIATE update that passes the staleness rule.
        return (if (resumeUpdate) hasUpdateInProgress() else hasUpdateForType(AppUpdateType.IMMEDIATE))
            .flatMap { (updateAvailable, appUpdateInfo) ->
                if (updateAvailable) {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            APP_UPDATE_REQUEST_CODE
                    )

                    // Wait for the result
                    appUpdateAttempt.firstOrError()
                } else if (resumeUpdate) {
                    Single.just(ForceUpdateResult.NO_UPDATE)
                } else {
                    Single.just(ForceUpdateResult.SUCCESS)
                }
            }
    }

    private fun hasUpdateForType(@AppUpdateType type: Int): Single<Pair<Boolean, AppUpdateInfo>> {
        return Single.create { emitter ->
            appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo ->
                        val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        val allowed = appUpdateInfo.isUpdateTypeAllowed(type)
                        // A null staleness counts as Int.MAX_VALUE and passes the check. A value
                        // of 12 fails it (12 < 30), so no update is offered.
                        val enoughDaysSinceUpdate = (appUpdateInfo.clientVersionStalenessDays() ?: Int.MAX_VALUE) >= DAYS_BETWEEN_FLEXIBLE_PROMPT

                        // All three conditions must hold, and the info object is passed along
                        // either way for startUpdateFlowForResult.
                        emitter.onSuccess(Pair(isUpdateAvailable && allowed && enoughDaysSinceUpdate, appUpdateInfo))
                    }
                    .addOnFailureListener { e ->
                        emitter.onError(e)
                    }
        }
    }

    private fun hasUpdateInProgress(): Single<Pair<Boolean, AppUpdateInfo>> {
        // This Single errors if the appUpdateInfo task fails.
        return Single.create { emitter ->
            appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo ->
                        val updateInProgress = appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

                        // True only for an update the app itself started earlier, which is the
                        // case resumeAppUpdateIfInProgress re-enters.
                        emitter.onSuccess(Pair(updateInProgress, appUpdateInfo))
                    }
                    .addOnFailureListener { e ->
                        emitter.onError(e)
                    }
        }
    }
}
