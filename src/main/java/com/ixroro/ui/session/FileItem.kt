/*
 * Shows one file's name and forwards throttled taps on its container to clickAction, adding each
 * subscription to the disposables passed in by the owner.
 */
package com.ixroro.ui.session

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.File
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FileItem(private val clickAction: ((File) -> Unit)? = null, private val disposables: CompositeDisposable, rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindData(file: File) {
        itemView.findViewById<TextView>(R.id.text_file_name).text = file.name

        // Every bindData call adds a new subscription, so a rebound holder keeps its earlier ones
        // in disposables until they are cleared.
        disposables + itemView.findViewById<ConstraintLayout>(R.id.container_file).throttleClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    clickAction?.invoke(file)
                }
    }
}
