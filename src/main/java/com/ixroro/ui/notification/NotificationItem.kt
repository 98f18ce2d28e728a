/*
 * Holds one notification row and fills its date, title and body text views from a NotificationData
 * entry, looking the views up again on every bind instead of caching them.
 */
package com.ixroro.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R

class NotificationItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

  fun bindData(data: NotificationViewModel.NotificationData) {
    itemView.findViewById<TextView>(R.id.date)
        .text = data.displayTime
    itemView.findViewById<TextView>(R.id.title)
        .text = data.notification.title
    itemView.findViewById<TextView>(R.id.notification)
        .text = data.notification.body
  }
}
