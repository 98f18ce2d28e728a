/*
 * Shows a list of notification entries in a RecyclerView. Each row inflates notification_row into
 * a NotificationItem, which binds the entry at its position. setData replaces the whole list and
 * redraws every row.
 */
package com.ixroro.ui.notification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.utils.extensions.inflate

class NotificationAdapter : RecyclerView.Adapter<NotificationItem>() {

  /**
   * Starts empty, so the item count is zero until setData is called.
   */
  private var data = listOf<NotificationViewModel.NotificationData>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItem {
    return NotificationItem(parent.inflate(R.layout.notification_row))
  }

  override fun onBindViewHolder(holder: NotificationItem, position: Int) {
    holder.bindData(data[position])
  }

  override fun getItemCount(): Int {
    return data.size
  }

  fun setData(data: List<NotificationViewModel.NotificationData>) {
    this.data = data
    // Refreshes every row without comparing the old and new lists.
    notifyDataSetChanged()
  }
}
