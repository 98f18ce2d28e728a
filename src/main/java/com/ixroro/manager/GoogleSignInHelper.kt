/*
 * Wraps Google Sign-In in RxJava, so callers get a Single for sign-in and a Completable for
 * sign-out. startSignIn launches the sign-in screen with startActivityForResult. The Single only
 * gets its result once the host activity forwards onActivityResult to handleActivityResult, which
 * pushes the outcome into the sign-in subject. Both subjects are replaced after a terminal event
 * so a later attempt can emit again, and one client, built on first use, serves both flows.
 */
package com.ixroro.manager

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.ixroro.R
import com.ixroro.models.config.AppType
import com.ixroro.utils.extensions.logError

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class GoogleSignInHelper @Inject constructor() {

    companion object {
        /**
         * Request code that handleActivityResult matches to claim the sign-in result.
         */
        private const val SIGN_IN_KEY = 3847
    }

    data class SignInData(val token: String, val email: String)

    private var client: GoogleSignInClient? = null
    /**
     * PublishSubject does not replay, so a caller must subscribe to the returned Single before the
     * result arrives.
     */
    private var signInAttempt = PublishSubject.create<SignInData>()
    private var signOutAttempt = PublishSubject.create<Unit>()


    /**
     * Returns false for MULTI apps, or when Play services report anything other than SUCCESS.
     */
    fun isSignInAvailable(context: Context, appType: AppType): Boolean =
        (appType != AppType.MULTI
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)


    fun startSignIn(activity: Activity): Single<SignInData> {
        buildClient(activity)

        // Reset the subject
        if (signInAttempt.hasComplete() || signInAttempt.hasThrowable())
            signInAttempt = PublishSubject.create()

        // Start the sign in activity
        val signInIntent = client?.signInIntent
        signInIntent?.let { activity.startActivityForResult(it, SIGN_IN_KEY) }

        // The Single succeeds with the one SignInData emitted. A cancelled sign-in still succeeds,
        // with an empty token and email, so subscribers tell cancellation apart by the empty
        // fields, while other failures arrive as errors.
        return signInAttempt.singleOrError().logError()
    }


    fun startSignOut(context: Context): Completable {
        buildClient(context)

        // Reset the subject
        if (signOutAttempt.hasComplete() || signOutAttempt.hasThrowable())
            signOutAttempt = PublishSubject.create()

        // Start the sign out process
        client?.signOut()?.addOnCompleteListener { signOutAttempt.onComplete() } ?: signOutAttempt.onComplete()

        return signOutAttempt.ignoreElements()
    }


    /**
     * Returns true only for this helper's request code, so callers can skip their own handling;
     * resultCode is not checked, and a null data intent is passed on.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == SIGN_IN_KEY) {
            extractAccountInfo(data)
            return true
        }

        return false
    }


    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ Implementation Details

    private fun buildClient(context: Context) {
        // Built only once; later calls keep the first client whatever context they pass.
        if (client == null) {
            val webClientId = context.resources.getString(R.string.default_web_client_id)
            client = GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId)
                .requestEmail()
                .build())
        }
    }


    private fun extractAccountInfo(data: Intent?) {
        try {
            // getResult throws ApiException when the task failed; a missing id token or email
            // becomes an empty string rather than null.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val token = account?.idToken ?: ""
            val email = account?.email ?: ""
            signInAttempt.onNext(SignInData(token, email))
            signInAttempt.onComplete()
        }

        catch (exception: ApiException) {
            if (exception.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                handleSignInAttemptCancelled()
            } else {
                signInAttempt.onError(exception)
            }
        }
    }


    private fun handleSignInAttemptCancelled() {
        signInAttempt.onNext(SignInData("", ""))
        signInAttempt.onComplete()
    }
}
