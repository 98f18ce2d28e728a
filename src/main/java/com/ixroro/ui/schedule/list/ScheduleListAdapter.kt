/*
 * Presents two rows, each holding its own nested session list: position 0 shows the full schedule
 * and position 1 the user's own schedule. Callers push new lists through the two setters, which
 * store them and rebind only the matching row, and every created row reports to scrollEndAction
 * whether its nested list sits at its top.
 */
package com.ixroro.ui.schedule.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.session.Session
import com.ixroro.ui.schedule.ScheduleItemData
import com.ixroro.utils.extensions.inflate

class ScheduleListAdapter(private val clickAction: ((Session) -> Unit)? = null,
                          private val scrollEndAction: ((Boolean) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var scheduleData: List<ScheduleItemData> = emptyList()
    private var myScheduleData: List<ScheduleItemData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = parent.inflate(R.layout.schedule_session_list_row)

        // The listener goes on the nested list inside the row, so scroll state comes from the
        // session list being scrolled, not from this outer list.
        rootView.findViewById<RecyclerView>(R.id.list_sessions).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(-1) is false only when the list cannot move further up, so
                // true means the nested list rests at its top.
                scrollEndAction?.let { scrollEnd ->
                    scrollEnd(!recyclerView.canScrollVertically(-1))
                }
            }
        })

        return ScheduleListViewHolder(rootView, clickAction)
    }

    /**
     * Fixed at two, one row per schedule list, matching the two branches in onBindViewHolder.
     */
    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as? ScheduleListViewHolder)?.bindData(scheduleData, R.string.schedule_no_result_message)
        } else {
            (holder as? ScheduleListViewHolder)?.bindData(myScheduleData, R.string.schedule_empty_my_sched)
        }
    }

    fun setScheduleData(data: List<ScheduleItemData>) {
        scheduleData = data
        notifyItemChanged(0)
    }

    fun setMyScheduleData(data: List<ScheduleItemData>) {
        myScheduleData = data
        notifyItemChanged(1)
    }
}
