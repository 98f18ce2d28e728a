/*
 * Base spinner adapter that separates the text shown in the closed spinner from the text in its
 * dropdown rows. It also bolds each dropdown row that a subclass reports as matching selected.
 * Subclasses supply the three hooks, and callers assign selected.
 */
package com.ixroro.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

abstract class SelectedSpinnerAdapter<T>(context: Context, resource: Int, objects: List<T>)
    : ArrayAdapter<T>(context, resource, objects) {

    var selected: T? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getSelectedDisplayString(position)
        with(view) {
            // Clears only the start padding of the closed view. The top, right and bottom padding
            // from the inflated view are kept.
            setPaddingRelative(0, paddingTop, paddingRight, paddingBottom)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = getListDisplayString(position)
        // Rows are recycled, so the else branch resets the typeface to normal. While selected is
        // null, no row is bold.
        if (selected != null && isItemSelected(position)) {
            view.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            view.setTypeface(Typeface.DEFAULT)
        }
        return view
    }

    abstract fun getSelectedDisplayString(position: Int): String
    abstract fun getListDisplayString(position: Int): String
    abstract fun isItemSelected(position: Int): Boolean
}
