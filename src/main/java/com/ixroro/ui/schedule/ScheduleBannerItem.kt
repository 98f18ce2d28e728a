/*
 * Binds the schedule's banner row. When the event config has a non-blank banner URL, Glide loads
 * it into the banner image and the event name is hidden. Otherwise the config title is shown as
 * text and the image is hidden.
 */
package com.ixroro.ui.schedule

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixroro.R

class ScheduleBannerItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: ScheduleItemData.ScheduleBannerData) {
        val config = data.config
        val bannerUrl = config?.bannerUrl
        if (!bannerUrl.isNullOrBlank()) {
            Glide.with(itemView.context)
                .load(bannerUrl)
                .into(itemView.findViewById<ImageView>(R.id.banner))
            itemView.findViewById<ImageView>(R.id.banner).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.event_name).visibility = View.GONE
        } else {
            // A null config sets null text, so the name view shows as empty.
            itemView.findViewById<TextView>(R.id.event_name).text = config?.title
            itemView.findViewById<ImageView>(R.id.banner).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.event_name).visibility = View.VISIBLE
        }
    }
}
