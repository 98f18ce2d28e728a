/*
 * Shows a schedule day header row by putting the header data's preformatted display date into the
 * text_date TextView.
 */
package com.ixroro.ui.schedule

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R

class ScheduleHeaderItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: ScheduleItemData.ScheduleHeaderData) {
        itemView.findViewById<TextView>(R.id.text_date).apply {
            text = data.displayDate
        }
    }
}
