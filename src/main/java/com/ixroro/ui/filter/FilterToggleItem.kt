package com.ixroro.ui.filter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixroro.R
import com.ixroro.ui.widget.CircleOutlineProvider
import com.ixroro.utils.Logger

/**
 * Holder class for presenting a single filter item.
 */
class FilterToggleItem(rootView: View)
    : RecyclerView.ViewHolder(rootView) {

    /**
     * A recycled holder is rebound here, so every view state and the click listener are set again
     * on each call.
     */
    fun bindData(data: FilterItemData) {
        setUpColor(data.colorString)
        itemView.findViewById<TextView>(R.id.name).text = data.name
        itemView.findViewById<Switch>(R.id.toggle).isChecked = data.isOn
        observeClicks(data)
    }

    /**
     * Since I'm using the same [FilterToggleItem] here for the sessions, locations and tracks sections,
     * I can guarantee that if a data has a color string, then it's for the track section.
     *
     * Having a blank [colorString] means it's for the session or location section.
     */
    private fun setUpColor(colorString: String) {
        // A blank color string hides the avatar; any other string is parsed as a color.
        if (!colorString.isBlank()) {
            val parsedColor = try {
                Color.parseColor(colorString)
            } catch (e: Exception) {
                Logger.logError(e)
                Color.TRANSPARENT
            }
            itemView.findViewById<ImageView>(R.id.avatar).apply {
                setBackgroundColor(parsedColor)
                visibility = View.VISIBLE
                outlineProvider = CircleOutlineProvider()
                clipToOutline = true
            }
        } else {
            itemView.findViewById<ImageView>(R.id.avatar).visibility = View.GONE
            // Realign the name since there is no image.
            val params = itemView.findViewById<TextView>(R.id.name).layoutParams as ConstraintLayout.LayoutParams
            // Removes the start margin left for the avatar so the name lines up without it.
            params.marginStart = 0
            itemView.findViewById<TextView>(R.id.name).layoutParams = params
        }
    }

    private fun observeClicks(data: FilterItemData) {
        // The switch toggles itself; this keeps the bound item's isOn in step with it.
        itemView.findViewById<Switch>(R.id.toggle).setOnClickListener {
            data.isOn = !data.isOn
        }
    }
}
