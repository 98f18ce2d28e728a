/*
 * Extension functions on View that run a one-shot layout callback, show snackbars, throttle click
 * streams, show or hide the soft keyboard, and build alpha fade-in animators. Each one works only
 * through its receiver view and the system services it reaches from the view's context.
 */
package com.ixroro.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

fun View.listenToViewLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                action()
                // Removing the listener inside the callback makes the action run on the first
                // global layout only.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    )
}

fun View.snackbar(message: String, length: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, length).apply { show() }
}

/**
 * throttleFirst passes the first click and drops the rest in the window: with taps at 0, 100 and
 * 300 ms, only 0 and 300 emit.
 */
fun View.throttleClicks(throttleDuration: Long = 250L): Observable<Unit> =
	clicks()
		.throttleFirst(throttleDuration, TimeUnit.MILLISECONDS)

fun View.showKeyboard() {
	requestFocus()
	(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 1)
}

/**
 * On a null receiver nothing happens.
 */
fun View?.hideKeyboard() {
	this?.let { (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
		.hideSoftInputFromWindow(this.windowToken, 2)
	}
}

fun View.fadeIn(duration: Int, listener: Animator.AnimatorListener?, startAnimation: Boolean): ObjectAnimator {
	val alpha = alpha
	visibility = View.VISIBLE
	clearAnimation()
	// Animating from the current alpha lets a half-faded view go on to 1 without jumping back.
	val objectAnimator = ObjectAnimator.ofFloat(this, "alpha", alpha, 1f)
	objectAnimator.duration = duration.toLong()

	listener?.let{ objectAnimator.addListener(it) }
	// When startAnimation is false, the caller must start the returned animator.
	if (startAnimation) objectAnimator.start()

	return objectAnimator
}
