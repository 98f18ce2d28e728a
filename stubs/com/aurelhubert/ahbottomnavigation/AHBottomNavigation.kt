// Stand-in for ahbottomnavigation (its served builds need the pre-AndroidX support library): a row of tabs with selection callback, colours and a text badge.
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class AHBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    enum class TitleState { ALWAYS_SHOW }

    private val tabs = mutableListOf<TextView>()
    private val badges = mutableListOf<TextView>()
    private var listener: OnTabSelectedListener? = null
    private var selected = 0

    var currentItem: Int
        get() = selected
        set(value) = setCurrentItem(value, true)

    var defaultBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            setBackgroundColor(value)
        }
    var accentColor: Int = Color.BLACK
        set(value) {
            field = value
            updateColors()
        }
    var inactiveColor: Int = Color.GRAY
        set(value) {
            field = value
            updateColors()
        }
    /**
     * Stored but never read in this stub, so titles always show; in the library the state decides
     * whether tab titles are drawn.
     */
    var titleState: TitleState = TitleState.ALWAYS_SHOW

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    /** Selects [position]; with [useCallback] the listener may refuse the selection by returning false. */
    fun setCurrentItem(position: Int, useCallback: Boolean) {
        if (position !in tabs.indices) return
        if (useCallback && listener?.onTabSelected(position, position == selected) == false) return
        selected = position
        updateColors()
    }

    /** Shows [title] as a badge on the tab at [itemPosition]; an empty title hides it. */
    fun setNotification(title: String, itemPosition: Int) {
        badges.getOrNull(itemPosition)?.apply {
            text = title
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Internal here and fed only by the adapter, while the library's public addItem takes an
     * AHBottomNavigationItem.
     */
    internal fun addItem(title: CharSequence, icon: Drawable?) {
        val position = tabs.size
        val tab = TextView(context).apply {
            text = title
            textSize = 12f
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(null, icon?.mutate(), null, null)
            setOnClickListener { setCurrentItem(position, true) }
        }
        val badge = TextView(context).apply {
            textSize = 10f
            setTextColor(Color.WHITE)
            minWidth = 16
            background = GradientDrawable().apply { cornerRadius = 16f; setColor(Color.RED) }
            visibility = View.GONE
        }
        addView(FrameLayout(context).apply {
            addView(tab, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        tabs += tab
        badges += badge
        updateColors()
    }

    private fun updateColors() {
        tabs.forEachIndexed { index, tab ->
            val color = if (index == selected) accentColor else inactiveColor
            tab.setTextColor(color)
            tab.compoundDrawables[1]?.setTint(color)
        }
    }
}
