/*
 * Shows a session's title and value detail lines as a plain list. setData replaces the list and
 * redraws every row, and each holder writes both texts when bound.
 */
package com.ixroro.ui.session

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.utils.extensions.inflate

/**
 * Shows each TypeItemData as a title line over its value line.
 */
class TypeItemAdapter : RecyclerView.Adapter<TypeItemAdapter.TypeItem>() {

    private var data: List<TypeItemData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TypeItem(parent.inflate(R.layout.type_item_row))

    override fun onBindViewHolder(holder: TypeItem, position: Int) = holder.bindData(data[position])

    override fun getItemCount() = data.size

    fun setData(data: List<TypeItemData>) {
        this.data = data
        notifyDataSetChanged()
    }

    class TypeItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bindData(data: TypeItemData) {
            // Views are looked up on every bind rather than kept in the holder. A null value
            // leaves the value line empty.
            itemView.findViewById<TextView>(R.id.text_type_title).text = data.title
            itemView.findViewById<TextView>(R.id.text_type_value).text = data.value
        }
    }
}
