/*
 * ConstraintLayout that asks the framework to dispatch window insets again whenever it is attached
 * to a window.
 */
package com.ixroro.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

class ConstraintLayoutWithInsets : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attributes: AttributeSet?
    ) : super(context, attributes)

    constructor(
        context: Context,
        attributes: AttributeSet?,
        defStyle: Int
    ) : super(context, attributes, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requesting on attach makes the framework run a new dispatch, so the layout still gets
        // insets when it is attached after the last one.
        ViewCompat.requestApplyInsets(this)
    }
}
