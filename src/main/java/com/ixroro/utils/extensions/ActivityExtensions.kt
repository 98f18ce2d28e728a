/*
 * Activity and Fragment helpers: run work only while an activity is alive, find a fragment tagged
 * with its class name, and register launchers that route the result code to optional callbacks.
 */
package com.ixroro.utils.extensions

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Activity.launchIfActivityValid(action: () -> Unit) {
    if (!isFinishing && !isDestroyed) {
        action.invoke()
    }
}

/**
 * The tag must be T's fully qualified class name; returns null when no fragment has that tag or
 * the one found is not a T.
 */
inline fun <reified T> FragmentActivity.findFragment(): T? = supportFragmentManager.findFragmentByTag(T::class.java.name) as? T
fun ComponentActivity.getActivityResultLauncher(
        okAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null): ActivityResultLauncher<Intent> {
    // Register before the activity starts; result codes other than OK and CANCELED call neither
    // callback.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            okAction?.invoke()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            cancelAction?.invoke()
        }
    }
}

fun Fragment.getActivityResultLauncher(
        okAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null): ActivityResultLauncher<Intent> {
    // Same result routing as the activity version, registered on the fragment.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            okAction?.invoke()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            cancelAction?.invoke()
        }
    }
}
