/*
 * Hosts one nested session list plus an empty-state header and message, and can scroll that list
 * to a chosen session. The init block wires the nested RecyclerView once per holder; bindData then
 * feeds it a list and switches between the list and the empty-state texts, and goToSession reuses
 * one lazily built scroller to animate to an item.
 */
package com.ixroro.ui.schedule.list

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.session.Session
import com.ixroro.ui.schedule.ScheduleItemAdapter
import com.ixroro.ui.schedule.ScheduleItemData
import com.ixroro.ui.widget.sticky.StickyHeaderCallbacks
import com.ixroro.ui.widget.sticky.StickyHeaderDividerItem
import com.ixroro.utils.extensions.getDrawableCompat

class ScheduleListViewHolder(rootView: View, private val clickAction: ((Session) -> Unit)? = null) : RecyclerView.ViewHolder(rootView) {

    /**
     * Built on first use and kept, so each goToSession call only resets its target; SNAP_TO_START
     * lands the target item at the top instead of just bringing it into view.
     */
    private val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(rootView.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    init {
        rootView.findViewById<RecyclerView>(R.id.list_sessions).apply {
            adapter = ScheduleItemAdapter(clickAction)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            addItemDecoration(StickyHeaderDividerItem(adapter as StickyHeaderCallbacks))
            // The divider is added only when the drawable resolves; when it is null, the list has
            // no divider.
            rootView.context.getDrawableCompat(R.drawable.list_divider)?.let {
                val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                    setDrawable(it)
                }
                addItemDecoration(dividerItemDecoration)
            }
        }
    }

    /**
     * An empty list shows the header and message and hides the nested list, and a non-empty one
     * does the reverse; the data is submitted in both cases.
     */
    fun bindData(data: List<ScheduleItemData>, emptyMessage: Int) {
        itemView.findViewById<TextView>(R.id.text_no_result_header).apply {
            visibility = if (data.isEmpty()) VISIBLE else GONE
        }
        itemView.findViewById<TextView>(R.id.text_no_result_message).apply {
            visibility = if (data.isEmpty()) VISIBLE else GONE
        }
        itemView.findViewById<RecyclerView>(R.id.list_sessions).apply {
            visibility = if (data.isEmpty()) GONE else VISIBLE
            (adapter as? ScheduleItemAdapter)?.submitList(data)
        }

        // emptyMessage is a string resource id, set whether or not the message is visible.
        itemView.findViewById<TextView>(R.id.text_no_result_message).setText(emptyMessage)
    }

    fun goToSession(sessionData: ScheduleItemData) {
        itemView.findViewById<RecyclerView>(R.id.list_sessions).apply {
            (adapter as? ScheduleItemAdapter)?.run {
                var position = findPositionOfItem(sessionData)
                val itemCount = itemCount
                // A negative position falls back to 0; a position at or past itemCount falls back
                // to itemCount - 1, e.g. 12 with 10 items becomes 9.
                if (position < 0 || itemCount <= position) {
                    // no position for provided session so just pick top or bottom of list
                    position = if (position >= itemCount) (itemCount - 1) else 0
                }

                // The target is set on the shared scroller before the nested list's layout manager
                // starts it; nothing runs if that layout manager is null.
                smoothScroller.targetPosition = position
                itemView.findViewById<RecyclerView>(R.id.list_sessions).layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }
}
