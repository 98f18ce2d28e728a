/*
 * Holds one section-header row and writes the header's title into its date text view.
 */
package com.ixroro.ui.event.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.session_header_row.view.*

class EventSearchHeaderItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(title: String) {
        itemView.text_date.text = title
    }
}
