/*
 * Backs both filter lists in FilterActivity, inflating a filter_toggle_row for each item and
 * binding its FilterItemData to a FilterToggleItem holder.
 */
package com.ixroro.ui.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.utils.extensions.inflate

class FilterAdapter : RecyclerView.Adapter<FilterToggleItem>() {

    private var data: List<FilterItemData> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterToggleItem =
        FilterToggleItem(parent.inflate(R.layout.filter_toggle_row))

    override fun onBindViewHolder(holder: FilterToggleItem, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<FilterItemData>) {
        this.data = data
        // No diff is computed between the old and new lists, so every visible row is redrawn.
        notifyDataSetChanged()
    }
}
