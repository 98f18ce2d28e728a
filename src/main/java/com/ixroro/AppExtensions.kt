/*
 * Turns the result code of a started activity into an AuthenticationResult and runs the caller's
 * matching callback, for activities and for fragments. The result code is used as an index into
 * AuthenticationResult.values(), so codes outside that range match nothing. Each outcome's action
 * is optional, and a null action means that outcome is ignored. The app type is also resolved here
 * from a fixed value.
 */
package com.ixroro

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixroro.models.auth.AuthenticationResult
import com.ixroro.models.auth.AuthenticationResult.AUTHENTICATION_COMPLETE
import com.ixroro.models.auth.AuthenticationResult.AUTHENTICATION_SKIPPED
import com.ixroro.models.auth.AuthenticationResult.REGISTRATION_CANCELED
import com.ixroro.models.auth.AuthenticationResult.REGISTRATION_COMPLETE
import com.ixroro.models.auth.AuthenticationResult.REGISTRATION_SKIPPED
import com.ixroro.models.config.AppType

/**
 * The config value is fixed in code, so every call returns the same AppType.
 */
fun getAppType(): AppType {
  val configAppType = "single"
  return AppType.toAppType(configAppType)
}

/**
 * It is worked out again on each read; the JvmName keeps its getter from clashing with the JVM
 * signature of getAppType().
 */
val appType: AppType @JvmName("appTypeValue") get() = getAppType()

/**
 * For example, resultCode 2 selects values()[2], while -1 (RESULT_OK) or a code past the last
 * index gives null. As with any registerForActivityResult call, this must run before the activity
 * is STARTED.
 */
fun ComponentActivity.getAuthenticationActivityResultLauncher(
  authenticationCompleteAction: (() -> Unit)? = null,
  authenticationSkippedAction: (() -> Unit)? = null,
  registrationCompleteAction: (() -> Unit)? = null,
  registrationSkippedAction: (() -> Unit)? = null,
  registrationCancelledAction: (() -> Unit)? = null
): ActivityResultLauncher<Intent> =
  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

    when (AuthenticationResult.values().getOrNull(result.resultCode)) {
      AUTHENTICATION_COMPLETE -> authenticationCompleteAction?.invoke()
      AUTHENTICATION_SKIPPED -> authenticationSkippedAction?.invoke()
      REGISTRATION_COMPLETE -> registrationCompleteAction?.invoke()
      REGISTRATION_SKIPPED -> registrationSkippedAction?.invoke()
      REGISTRATION_CANCELED -> registrationCancelledAction?.invoke()
      null -> Unit // a platform code such as RESULT_OK is no outcome
    }
  }

/**
 * Only the three registration outcomes are handled; authentication outcomes and unknown codes fall
 * into else and are dropped.
 */
fun ComponentActivity.getRegistrationActivityResultLauncher(
  registrationCompleteAction: (() -> Unit)? = null,
  registrationSkippedAction: (() -> Unit)? = null,
  registrationCancelledAction: (() -> Unit)? = null
): ActivityResultLauncher<Intent> =
  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

    when (AuthenticationResult.values().getOrNull(result.resultCode)) {
      REGISTRATION_COMPLETE -> registrationCompleteAction?.invoke()
      REGISTRATION_SKIPPED -> registrationSkippedAction?.invoke()
      REGISTRATION_CANCELED -> registrationCancelledAction?.invoke()
      else -> Unit
    }
  }

/**
 * Same mapping as the activity version, but Fragment registration must happen before the fragment
 * is created, for example in a field initializer.
 */
fun Fragment.getAuthenticationActivityResultLauncher(
  authenticationCompleteAction: (() -> Unit)? = null,
  authenticationSkippedAction: (() -> Unit)? = null,
  registrationCompleteAction: (() -> Unit)? = null,
  registrationSkippedAction: (() -> Unit)? = null,
  registrationCancelledAction: (() -> Unit)? = null
): ActivityResultLauncher<Intent> =
  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

    when (AuthenticationResult.values().getOrNull(result.resultCode)) {
      AUTHENTICATION_COMPLETE -> authenticationCompleteAction?.invoke()
      AUTHENTICATION_SKIPPED -> authenticationSkippedAction?.invoke()
      REGISTRATION_COMPLETE -> registrationCompleteAction?.invoke()
      REGISTRATION_SKIPPED -> registrationSkippedAction?.invoke()
      REGISTRATION_CANCELED -> registrationCancelledAction?.invoke()
      null -> Unit // a platform code such as RESULT_OK is no outcome
    }
  }
