/*
 * ViewHolder for a sponsor section header; binding writes the header string into the text_date
 * view.
 */
package com.ixroro.ui.user.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R

class SponsorHeaderItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: UserListItemData.SponsorHeaderItemData) {
        with(itemView) {
            findViewById<TextView>(R.id.text_date).text = data.header
        }
    }
}
