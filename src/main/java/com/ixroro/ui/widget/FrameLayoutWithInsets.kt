/*
 * FrameLayout that passes the window insets it receives to each of its children and returns them
 * unconsumed.
 */
package com.ixroro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.core.view.children

class FrameLayoutWithInsets : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    constructor(
        context: Context,
        attributes: AttributeSet?,
        defStyle: Int
    ) : super(context, attributes, defStyle)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Every child gets the same original insets; whatever a child consumes or returns is
        // ignored, so later siblings are unaffected.
        children.forEach { child -> child.dispatchApplyWindowInsets(insets) }
        return insets
    }
}
