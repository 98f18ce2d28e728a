/*
 * Binds one session row in the schedule list. bindData derives a background color from the
 * session's color string. From that color's luminance it picks black or white text and a dark or
 * light label drawable, then each setUp step writes text, colors and visibility into views found
 * on itemView. In map mode the content background becomes a rounded, tinted shape and the time
 * moves to a separate map-time view. Every toggled view is set on both branches, so a recycled
 * holder keeps nothing from the session it showed before.
 */
package com.ixroro.ui.schedule

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePathModel
import com.ixroro.R
import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionType
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.toDp

/**
 * Holds the views for adding schedule items to a RecyclerView
 */
class ScheduleItem(
    private val clickAction: ((session: Session) -> Unit)? = null,
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    fun bindData(data: ScheduleItemData.ScheduleData) {
        // Destructuring is positional, so reordering ScheduleData's components would silently
        // rebind these names; the fourth component is ignored here.
        data.let { (session, capacityStatus, rolesList, _, displayTime, isFilteredOnAttending) ->
            val color = session.colorString.toColor()
            val textColor = color.toTextColor()
            val labelColor = color.toLabelBackgroundColor()

            setUpTimeText(displayTime, textColor)
            setUpTitleText(session.name, textColor)
            setUpLocationText(session.venue, textColor)
            setUpIsPinned(session.isPinned)
            // The check icon needs all three conditions; a pinned, attending session in an
            // attending-filtered list shows only the pin.
            setUpIsAttending(session.isAttending && isFilteredOnAttending && !session.isPinned) // Pinned trumps attending
            setUpSessionType(session.eventTypes, labelColor)
            setUpCapacityLabel(capacityStatus)
            setUpRoles(rolesList, textColor)
            // Runs after setUpTimeText so the time view's translucent background is applied on top
            // of the text already set.
            setUpBackground(data, color)
            setUpClicks(session)
        }
    }

    private fun setUpBackground(
        data: ScheduleItemData.ScheduleData,
        color: Int
    ) {
        // Resetting to a plain color on every bind replaces any rounded map drawable left on a
        // recycled holder.
        itemView.findViewById<View>(R.id.view_content_background).setBackgroundColor(color)
        itemView.findViewById<TextView>(R.id.text_time).setBackgroundColor(
            ColorUtils.setAlphaComponent(color, 153)
        )
        // Called after the plain color is set so that, in map mode, the shaped drawable replaces
        // it.
        setUpMapViews(data.isMap, data.displayTime, color)
    }

    private fun setUpTimeText(
        displayTime: String,
        textColor: Int
    ) {
        itemView.findViewById<TextView>(R.id.text_time).apply {
            text = displayTime
        }.also {
            itemView.findViewById<TextView>(R.id.text_time).setTextColor(textColor)
        }
    }

    private fun setUpTitleText(
        title: String,
        textColor: Int
    ) {
        itemView.findViewById<TextView>(R.id.text_title).apply {
            text = title
        }.also {
            itemView.findViewById<TextView>(R.id.text_title).setTextColor(
                textColor
            )
        }
    }

    private fun setUpLocationText(
        venue: String,
        textColor: Int
    ) {
        itemView.findViewById<TextView>(R.id.text_location).apply {
            text = venue
        }.also {
            itemView.findViewById<TextView>(R.id.text_location).setTextColor(
                textColor
            )
        }
    }

    private fun setUpIsPinned(isPinned: Boolean) {
        itemView.findViewById<ImageView>(R.id.icon_pinned).visibility = if (isPinned) View.VISIBLE else View.GONE
    }

    private fun setUpIsAttending(isAttending: Boolean) {
        itemView.findViewById<ImageView>(R.id.icon_attending_check).visibility =
            if (isAttending) View.VISIBLE else View.GONE
    }

    private fun setUpSessionType(
        sessionTypes: List<SessionType>,
        labelBackground: Drawable
    ) {
        itemView.findViewById<TextView>(R.id.text_session_type).apply {
            background = labelBackground
            // Only the first session type is shown; an empty list gives empty text and the label
            // is hidden.
            text = sessionTypes.firstOrNull()?.value ?: ""
            visibility = if (sessionTypes.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setUpCapacityLabel(capacityStatus: String) {
        itemView.findViewById<TextView>(R.id.text_capacity_status).apply {
            text = capacityStatus
            // A blank or whitespace-only status hides the label instead of showing an empty chip.
            visibility = if (capacityStatus.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    private fun setUpRoles(rolesList: String, textColor: Int) {
        itemView.findViewById<TextView>(R.id.text_speakers).apply {
            setTextColor(textColor)
            text = rolesList
            visibility = if (rolesList.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    private fun setUpMapViews(
        isMap: Boolean,
        sessionTime: String,
        color: Int
    ) {
        if (isMap) {
            val shapeAppearanceModel = ShapePathModel()
            // Corner radius is 5 passed through toDp with this item's resources.
            shapeAppearanceModel.setAllCorners(RoundedCornerTreatment(5.toDp(itemView.resources)))
            val bundleDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            bundleDrawable.setTint(color)
            itemView.findViewById<View>(R.id.view_content_background).apply {
                background = bundleDrawable
                // Clipping to the outline keeps child content inside the rounded corners of the
                // shaped background.
                clipToOutline = true
            }

            itemView.findViewById<TextView>(R.id.text_map_time).apply {
                text = sessionTime
                visibility = View.VISIBLE
            }

            // In map mode the time is shown only by text_map_time, so the regular time column is
            // removed from layout.
            itemView.findViewById<TextView>(R.id.text_time).apply {
                visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.text_time).apply {
                visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.text_map_time).apply {
                visibility = View.GONE
            }
        }
    }

    private fun setUpClicks(session: Session) {
        // With no clickAction the row still takes the click but does nothing.
        itemView.findViewById<ConstraintLayout>(R.id.session_item).setOnClickListener { clickAction?.invoke(session) }
    }

    /**
     * Color.parseColor throws on unknown formats; the error is logged and transparent is returned
     * so binding continues.
     */
    private fun String.toColor(): Int {
        return try {
            return Color.parseColor(this)
        } catch (e: Exception) {
            Logger.logError(e)
            Color.TRANSPARENT
        }
    }

    private fun Int.toTextColor(): Int {
        // Threshold 0.25: pure yellow (luminance about 0.93) gets black text, while pure red
        // (about 0.21) and pure blue (about 0.07) get white.
        return if (ColorUtils.calculateLuminance(this) > 0.25) {
            itemView.context.getColorCompat(R.color.black)
        } else {
            itemView.context.getColorCompat(R.color.white)
        }
    }

    private fun Int.toLabelBackgroundColor(): Drawable {
        // Uses the same threshold as toTextColor so label and text stay consistent; the !! throws
        // if the drawable cannot be loaded.
        return if (ColorUtils.calculateLuminance(this) > 0.25) {
            itemView.context.getDrawable(R.drawable.session_type_label_background_dark)!!
        } else {
            itemView.context.getDrawable(R.drawable.session_type_label_background_light)!!
        }
    }
}
