/*
 * Shows one discovery section as a title, an optional subtitle and a horizontal list of events.
 * Setting data fills in the texts, builds a new layout manager and a new EventDiscoveryAdapter,
 * and then submits the section's events. A click in the list reaches the callback with the event
 * and the order of the section current at click time.
 */
package com.ixroro.ui.event.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.models.event.EventDiscoverySection
import com.ixroro.models.event.EventSearchItem
import com.ixroro.utils.extensions.inflate
import kotlinx.android.synthetic.main.event_discovery_list_view.view.*

class EventDiscoveryList : ConstraintLayout {

    // Only the context-and-callback constructor assigns this, so clicks work only in views built
    // with that constructor.
    private lateinit var eventClickAction: (EventSearchItem, Int) -> Unit

    var title: String
        get() = text_title.text.toString()
        set(value) {
            if (title == value) return
            text_title.text = value
        }

    var subtitle: String
        get() = text_subtitle.text.toString()
        set(value) {
            // Visibility is set before the equality check, so an empty value hides the view even
            // when the text is unchanged.
            text_subtitle.visibility =
                if (value.isNotEmpty()) View.VISIBLE
                else View.GONE
            if (subtitle == value) return
            text_subtitle.text = value
        }

    var data: EventDiscoverySection? = null
        set(value) {
            // Passing a section equal to the current one leaves the list and its adapter
            // untouched.
            if (field == value) return
            field = value
            title = value?.title ?: ""
            subtitle = value?.subtitle ?: ""
            // The row count picks the layout: rows = 3 gives a horizontal grid of three rows,
            // while a null section or rows of 1 or less gives a single horizontal line.
            setUpList(data?.rows ?: 1)
            (list_events.adapter as? EventDiscoveryAdapter)?.submitList(value?.events)
        }

    constructor(context: Context, eventClickAction: (EventSearchItem, Int) -> Unit) : super(context) {
        inflate(R.layout.event_discovery_list_view, true)
        this.eventClickAction = eventClickAction
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        inflate(R.layout.event_discovery_list_view, true)
    }

    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(context, attributes, defStyle) {
        inflate(R.layout.event_discovery_list_view, true)
    }

    private fun setUpList(numberOfRows: Int) {
        list_events.layoutManager = if (numberOfRows > 1) {
            GridLayoutManager(list_events.context, numberOfRows, RecyclerView.HORIZONTAL, false)
        } else LinearLayoutManager(list_events.context, RecyclerView.HORIZONTAL, false)

        // The adapter is replaced on every data change, and order falls back to 0 when data is
        // null.
        list_events.adapter = EventDiscoveryAdapter { eventData -> eventClickAction(eventData, data?.order ?: 0) }
    }
}
