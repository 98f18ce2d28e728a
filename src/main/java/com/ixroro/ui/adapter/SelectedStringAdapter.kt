/*
 * Spinner adapter for plain strings. Both displays show the item itself, with null shown as "",
 * and a row counts as selected when it equals selected.
 */
package com.ixroro.ui.adapter

import android.content.Context

class SelectedStringAdapter(context: Context, resource: Int, objects: List<String>)
    : SelectedSpinnerAdapter<String>(context, resource, objects) {

    override fun getSelectedDisplayString(position: Int) = getItem(position) ?: ""

    override fun getListDisplayString(position: Int) = getItem(position) ?: ""

    override fun isItemSelected(position: Int) = getItem(position) == selected
}
