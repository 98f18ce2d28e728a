/*
 * Context helpers for resource lookups, intent resolution checks and toasts.
 */
package com.ixroro.utils.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
/**
 * Calls exactly one of the two actions, depending on whether the package manager finds an activity
 * that can handle the intent.
 */
fun Context.canResolveActivity(intent: Intent, resolutionAction: () -> Unit, noResolutionAction: () -> Unit) {
    if (intent.resolveActivity(packageManager) != null) {
        resolutionAction.invoke()
    } else {
        noResolutionAction.invoke()
    }
}

/**
 * A null message shows nothing, but an empty one still shows a toast.
 */
fun Context.showShortToast(message: String?) {
    message?.let {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showLongToast(message: String?) {
    message?.let {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
