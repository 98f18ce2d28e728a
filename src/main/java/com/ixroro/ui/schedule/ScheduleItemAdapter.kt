/*
 * Adapts a list mixing banner, date-header and session entries for a RecyclerView. getItemViewType
 * maps them to codes 0, 1 and 2. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts both holder and item by that same code, so the three mappings must stay
 * in step. The diff callback matches banners by config eventId, headers by displayDate and
 * sessions by session id. The sticky-header callbacks report the first visible header or session
 * row and its date.
 */
package com.ixroro.ui.schedule

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.session.Session
import com.ixroro.ui.widget.sticky.StickyHeaderCallbacks
import com.ixroro.utils.extensions.inflate

/**
 * Core adapter for displaying schedule items in a RecyclerView
 */
class ScheduleItemAdapter(
    private val clickAction: ((session: Session) -> Unit)? = null,
) : ListAdapter<ScheduleItemData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ScheduleItemData>() {
        override fun areItemsTheSame(oldItem: ScheduleItemData, newItem: ScheduleItemData): Boolean {
            return when {
                // Two banners whose configs are both null count as the same item, because null ==
                // null.
                oldItem is ScheduleItemData.ScheduleBannerData -> {
                    newItem is ScheduleItemData.ScheduleBannerData &&
                            oldItem.config?.eventId == newItem.config?.eventId
                }
                oldItem is ScheduleItemData.ScheduleHeaderData -> {
                    newItem is ScheduleItemData.ScheduleHeaderData &&
                            oldItem.displayDate == newItem.displayDate
                }
                oldItem is ScheduleItemData.ScheduleData -> {
                    newItem is ScheduleItemData.ScheduleData && oldItem.session.id == newItem.session.id
                }
                else -> {
                    // Entries of different kinds are never the same item.
                    false
                }
            }
        }

        override fun areContentsTheSame(oldItem: ScheduleItemData, newItem: ScheduleItemData): Boolean {
            return when {
                // Only sessions are compared by equals; banners and headers always report changed
                // contents, so they are rebound on every submitted list.
                oldItem is ScheduleItemData.ScheduleData && newItem is ScheduleItemData.ScheduleData -> {
                    oldItem == newItem
                }
                else -> {
                    false
                }
            }
        }
    }
), StickyHeaderCallbacks {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These codes must match getItemViewType: 0 banner, 1 header, anything else a session
            // row.
            0 -> {
                ScheduleBannerItem(parent.inflate(R.layout.schedule_banner_row))
            }
            1 -> {
                ScheduleHeaderItem(parent.inflate(R.layout.session_header_row))
            }
            else -> {
                ScheduleItem(clickAction, parent.inflate(R.layout.session_row))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The casts throw ClassCastException if the item type and view type code ever
            // disagree.
            0 -> (holder as ScheduleBannerItem).bindData(getItem(position) as ScheduleItemData.ScheduleBannerData)
            1 -> (holder as ScheduleHeaderItem).bindData(getItem(position) as ScheduleItemData.ScheduleHeaderData)
            else -> (holder as ScheduleItem).bindData(getItem(position) as ScheduleItemData.ScheduleData)
        }
    }

    override fun getItemViewType(position: Int) = when {
        // A negative position such as RecyclerView.NO_POSITION returns -1 without calling getItem,
        // which would otherwise fail on it.
        position < 0 -> -1
        getItem(position) is ScheduleItemData.ScheduleBannerData -> 0
        getItem(position) is ScheduleItemData.ScheduleHeaderData -> 1
        else -> 2
    }

    override fun isHeader(firstVisibleItemPosition: Int, itemPosition: Int): Boolean {
        // Banners are never sticky; a -1 position gives false here.
        return firstVisibleItemPosition == itemPosition &&
                (getItemViewType(itemPosition) == 1 || getItemViewType(itemPosition) == 2)
    }

    override fun headerTitle(itemPosition: Int) = when (getItemViewType(itemPosition)) {
        1 -> (getItem(itemPosition) as ScheduleItemData.ScheduleHeaderData).displayDate
        // Session rows carry their own displayDate, so the sticky title stays correct while
        // scrolling through a day's sessions.
        2 -> (getItem(itemPosition) as ScheduleItemData.ScheduleData).displayDate
        else -> ""
    }

    // Lookup uses equals, returning the first match, or -1 if the item is not in the current list.
    fun findPositionOfItem(itemData: ScheduleItemData): Int = currentList.indexOf(itemData)
}
