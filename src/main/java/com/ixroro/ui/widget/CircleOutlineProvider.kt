/*
 * Gives a view a circular outline, used for clipping, centred in its bounds.
 */
package com.ixroro.ui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to the largest circle that fits its bounds (set clipToOutline on the view).
 */
class CircleOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // For example, a 100×60 view gets size 60, left 20 and top 0, so the circle spans 20 to 80
        // across and 0 to 60 down.
        val size = minOf(view.width, view.height)
        val left = (view.width - size) / 2
        val top = (view.height - size) / 2
        outline.setOval(left, top, left + size, top + size)
    }
}
