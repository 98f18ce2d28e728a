/*
 * Renders a list of UserListItemData as three row kinds: attendee, sponsor header and generic
 * user. Each subtype gets a view type number that both onCreateViewHolder and onBindViewHolder
 * switch on. setData replaces the whole list and redraws every row. Attendee and user rows get the
 * click callback and a CompositeDisposable owned by the adapter, which is cleared when the adapter
 * is detached.
 */
package com.ixroro.ui.user.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R
import com.ixroro.models.user.Person
import com.ixroro.utils.extensions.inflate

import io.reactivex.disposables.CompositeDisposable

class UserListAdapter(
    private val clickAction: ((Person) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<UserListItemData> = emptyList()
    /**
     * Shared by every AttendeeItem and UserItem holder; it is cleared rather than disposed, so it
     * accepts new subscriptions if the adapter is attached again.
     */
    private val disposables = CompositeDisposable()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        0 -> AttendeeItem(clickAction, disposables
            , parent.inflate(R.layout.attendee_row))
        1 -> SponsorHeaderItem(parent.inflate(R.layout.session_header_row))
        else -> UserItem(disposables, clickAction, parent.inflate(R.layout.user_row))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts hold because getItemViewType derives the number from the same item's class.
        // Any subtype other than the first two maps to 2 and must be UserItemData, or the cast
        // throws.
        when (getItemViewType(position)) {
            0 -> (holder as AttendeeItem).bindData(data[position]
                as UserListItemData.AttendeeItemData)
            1 -> (holder as SponsorHeaderItem).bindData(data[position]
                as UserListItemData.SponsorHeaderItemData)
            else -> (holder as UserItem).bindData(data[position]
                as UserListItemData.UserItemData)
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is UserListItemData.AttendeeItemData -> 0
            is UserListItemData.SponsorHeaderItemData -> 1
            else -> 2
        }
    }

    /**
     * The list passed in is kept as is, and notifyDataSetChanged rebinds every row without item
     * animations.
     */
    fun setData(data: List<UserListItemData>) {
        this.data = data
        notifyDataSetChanged()
    }
}
