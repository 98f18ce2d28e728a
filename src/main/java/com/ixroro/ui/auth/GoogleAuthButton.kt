/*
 * Custom button that inflates its own content, uses a secondary-colored background with the
 * theme's selectable-item drawable as foreground, and pads all four sides equally. Every
 * constructor calls setUpView, so the view looks the same whether it is built from XML or in code.
 * The style property switches the label between the sign-in and sign-up string resources.
 */
package com.ixroro.ui.auth

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixroro.R
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.getDrawableCompat
import com.ixroro.utils.extensions.inflate

class GoogleAuthButton : ConstraintLayout {

    constructor(context: Context) : super(context) {
        setUpView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setUpView()
    }

    constructor(context: Context, attributes: AttributeSet, defStyle: Int)
            : super(context, attributes, defStyle) {
        setUpView()
    }

    enum class Style {
        SIGN_IN,
        SIGN_UP
    }

    /**
     * Changing the style rewrites the label. Assigning the current value is skipped, so until the
     * style changes, the label is whatever the inflated layout shows.
     */
    var style = Style.SIGN_IN
        set(value) {
            if (field != value) {
                field = value
                findViewById<TextView>(R.id.text_google_auth).text = if (value == Style.SIGN_IN) {
                    context.resources.getString(R.string.auth_button_google_sign_in)
                } else {
                    context.resources.getString(R.string.auth_button_google_sign_up)
                }
            }
        }

    private fun setUpView() {
        inflate(R.layout.auth_google_button, true)
        setBackgroundColor(context.getColorCompat(R.color.button_secondary))
        // resolveAttribute fills this TypedValue. Passing true resolves references, so resourceId
        // names the drawable.
        with(TypedValue()) {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            foreground = context.getDrawableCompat(resourceId)
        }
        // The one pixel offset read from the dimension is used for all four sides.
        with(context.resources.getDimensionPixelOffset(R.dimen.auth_google_button_padding)) {
            setPadding(this, this, this, this)
        }
    }
}
