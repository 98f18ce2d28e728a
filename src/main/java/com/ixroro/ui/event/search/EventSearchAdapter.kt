/*
 * Shows a flat list of search rows in which some entries act as section headers. Each entry's
 * isHeader flag picks the view type, and the view type picks the layout and holder. setData
 * replaces the whole list and redraws every row. Result rows share one disposable container for
 * their click subscriptions, and it is disposed when the adapter leaves the RecyclerView.
 */
package com.ixroro.ui.event.search

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R
import com.ixroro.utils.extensions.inflate

import io.reactivex.disposables.CompositeDisposable

class EventSearchAdapter(private val clickAction: (EventSearchViewData) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared with every result holder, which adds its click subscription here on each bind.
     */
    private val disposables = CompositeDisposable()
    private var data: List<EventSearchViewData> = emptyList()

    fun setData(data: List<EventSearchViewData>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER ->
                EventSearchHeaderItem(parent.inflate(R.layout.session_header_row))
            else ->
                EventSearchResultItem(parent.inflate(R.layout.event_search_row), disposables, clickAction)
        }
    }

    /**
     * Header rows bind only the title, while thumbnails, dates and click handling apply only to
     * result rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER ->
                (holder as EventSearchHeaderItem).bindData(data[position].title)
            TYPE_ITEM ->
                (holder as EventSearchResultItem).bindData(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        return when (data[position].isHeader) {
            true -> TYPE_HEADER
            false -> TYPE_ITEM
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

}
