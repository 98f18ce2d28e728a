/*
 * Binds a list of event items to EventDiscoveryRow holders, passing each row the adapter's shared
 * CompositeDisposable and optional click callback. The diff callback never matches items, so each
 * submitList rebinds every row instead of keeping unchanged ones. Row click subscriptions stay in
 * the shared disposables until the adapter is detached from its RecyclerView.
 */
package com.ixroro.ui.event.discovery

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.event.EventSearchItem
import com.ixroro.utils.extensions.inflate
import io.reactivex.disposables.CompositeDisposable

class EventDiscoveryAdapter(
    private val eventClickAction: ((EventSearchItem) -> Unit)? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Returning false for both checks makes DiffUtil treat every new item as an insertion and
     * every old one as a removal.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = false

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
}) {

    // Holds the click subscriptions that every row adds while binding.
    private val disposables = CompositeDisposable()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // getItemViewType is not overridden, so it returns 0 and every holder is created here.
            0 -> EventDiscoveryRow(
                parent.inflate(R.layout.event_discovery_row),
                disposables,
                eventClickAction
            )
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventDiscoveryRow -> holder.bindData(getItem(position) as EventSearchItem)
        }
    }
}
