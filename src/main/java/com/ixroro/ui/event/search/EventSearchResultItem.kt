/*
 * Binds one search result row with its thumbnail, title and date range, plus a throttled tap that
 * passes the row's data to the adapter's click action.
 */
package com.ixroro.ui.event.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixroro.R
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.event_search_row.view.*

import timber.log.Timber

class EventSearchResultItem(
    rootView: View,
    private val disposables: CompositeDisposable,
    private val clickAction: ((EventSearchViewData) -> Unit)? = null
) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: EventSearchViewData) {
        // Only the first thumbnail is used. An empty list, a null URL or a blank URL all take the
        // fallback branch, which hides the image view.
        data.thumbnails.firstOrNull()?.url
            ?.takeUnless(String::isNullOrBlank)
            ?.let {
                itemView.image_event.visibility = View.VISIBLE
                // The corner radius is read from a dimension resource as whole pixels, so the
                // rounding scales with screen density.
                Glide
                    .with(itemView.context)
                    .load(it)
                    .transform(
                        RoundedCorners(
                            itemView.context.resources
                                .getDimensionPixelOffset(R.dimen.event_search_avatar_corner_radius)
                        )
                    )
                    .into(itemView.image_event)
            }
            ?: Timber.d("thumbnail image at position $adapterPosition is empty").apply {
                itemView.image_event.visibility = View.GONE
            }
        itemView.text_name.text = data.title
        itemView.text_dates.text = data.dateRange

        // Taps arrive on the main thread. When clickAction is null, the subscription still exists
        // but does nothing.
        disposables.plus(
            itemView.event_container.throttleClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    clickAction?.invoke(data)
                }
        )
    }
}
