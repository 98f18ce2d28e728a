/*
 * Draws a floating header over the list after the rows are drawn. onDrawOver asks the callbacks
 * whether the first visible position gets a header and what its title is. It then measures a
 * header view, inflated once, to the list width and scans the following rows for the first one
 * with a different title to work out how far to push the header up. The header is drawn straight
 * onto the canvas and never added to the view hierarchy, so it receives no touches.
 */
package com.ixroro.ui.widget.sticky

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R

/**
 * Draws the title of the first visible item as a header over the top of the list; the next item
 * with another title pushes it up as it arrives.
 */
class StickyHeaderDividerItem(private val callbacks: StickyHeaderCallbacks) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on the first draw and reused afterwards. Only its title text changes between
     * frames.
     */
    private var headerView: View? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val firstChild = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        // Nothing is drawn when the first child has no adapter position or when the callbacks
        // decline a header.
        if (firstPosition == RecyclerView.NO_POSITION || !callbacks.isHeader(firstPosition, firstPosition)) return

        val title = callbacks.headerTitle(firstPosition)
        val header = headerView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.session_header_row, parent, false)
            .also { headerView = it }
        header.findViewById<TextView>(R.id.text_date).text = title
        // The header is measured to the exact list width and its natural height, then laid out by
        // hand at the top left, because a view that is never attached gets no layout pass.
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // The first following row of another day pushes the pinned header up out of view.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && callbacks.headerTitle(position) != title) {
                // For example, a header 48 high with the next day's row at top 30 gives an offset
                // of -18, which lifts the header by 18. With the row at 48 or lower, the offset
                // stays 0.
                if (child.top < header.measuredHeight) offset = child.top - header.measuredHeight
                break
            }
        }

        // save and restore keep the translation to this header only.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }
}
