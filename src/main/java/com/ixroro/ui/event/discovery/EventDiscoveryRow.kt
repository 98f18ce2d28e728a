/*
 * Holds one event row: binding loads the first thumbnail with Glide, sets the name and date texts,
 * and subscribes to throttled clicks. That subscription goes into the disposables passed in by the
 * adapter.
 */
package com.ixroro.ui.event.discovery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixroro.models.event.EventSearchItem
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.event_discovery_row.view.*

class EventDiscoveryRow(
    rootView: View,
    private val disposables: CompositeDisposable,
    private val clickAction: ((EventSearchItem) -> Unit)? = null
) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: EventSearchItem) {
        // An item with no thumbnails gives a null url.
        setUpImage(data.thumbnails.firstOrNull()?.url)
        itemView.text_event_name.text = data.title
        itemView.text_event_dates.text = data.dateRange
        observeClicks(data)
    }

    private fun setUpImage(url: String?) {
        Glide.with(itemView.context)
            .load(url)
            .into(itemView.image_event_logo)
    }

    private fun observeClicks(data: EventSearchItem) {
        // The subscription is added on every bind and is released only when the shared disposables
        // are cleared.
        disposables + itemView
            .throttleClicks()
            .subscribe { clickAction?.invoke(data) }
    }
}
