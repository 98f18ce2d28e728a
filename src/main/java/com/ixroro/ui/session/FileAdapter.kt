/*
 * Lists a session's files. Each holder gets the optional click action and the adapter's shared
 * disposables, so FileItem can subscribe to its own view's clicks. setData swaps the whole list
 * and redraws every row.
 */
package com.ixroro.ui.session

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.File
import com.ixroro.utils.extensions.inflate
import io.reactivex.disposables.CompositeDisposable

/**
 * Lists a session's files; the holders share one CompositeDisposable, cleared when the adapter
 * leaves its RecyclerView.
 */
class FileAdapter(private val clickAction: ((File) -> Unit)? = null) : RecyclerView.Adapter<FileItem>() {

    private var data: List<File> = emptyList()
    private val disposables = CompositeDisposable()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear() disposes the holders' subscriptions but, unlike dispose(), leaves the container
        // usable, so holders created after a later reattach can still add theirs.
        disposables.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FileItem(clickAction, disposables, parent.inflate(R.layout.file_row))

    override fun onBindViewHolder(holder: FileItem, position: Int) = holder.bindData(data[position])

    override fun getItemCount() = data.size

    fun setData(data: List<File>) {
        this.data = data
        notifyDataSetChanged()
    }
}
