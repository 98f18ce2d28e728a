/*
 * Inflates a layout using this group for layout params, attaching it only when asked.
 */
package com.ixroro.utils.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layout: Int, attach: Boolean = false): View =
        LayoutInflater.from(context).inflate(layout, this, attach)
