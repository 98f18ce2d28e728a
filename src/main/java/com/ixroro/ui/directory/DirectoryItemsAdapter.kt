/*
 * Feeds the directory RecyclerView from a list that is replaced whole, and creates DirectoryItem
 * holders that all share one CompositeDisposable and the same optional click action.
 */
package com.ixroro.ui.directory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.utils.extensions.inflate
import io.reactivex.disposables.CompositeDisposable

class DirectoryItemsAdapter(private val clickAction: ((data: DirectoryViewModel.DirectoryItemData) -> Unit)?): RecyclerView.Adapter<DirectoryItem>() {

    private val disposables = CompositeDisposable()
    private var data: List<DirectoryViewModel.DirectoryItemData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryItem =
            DirectoryItem(disposables, clickAction, parent.inflate(R.layout.directory_row))

    override fun onBindViewHolder(holder: DirectoryItem, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is bound again. An
     * empty list shows no rows.
     */
    fun setData(data: List<DirectoryViewModel.DirectoryItemData>) {
        this.data = data
        notifyDataSetChanged()
    }
}
