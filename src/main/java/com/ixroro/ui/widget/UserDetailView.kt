/*
 * Compound view showing a user's avatar or initials, a name, details, an address and a booth. Each
 * text property hides its view when set to blank text. The avatar and initials setters switch
 * between the loaded image and initials over a gray fill. Blank values for either are ignored. The
 * layout is inflated in every constructor, and each property relies on it.
 */
package com.ixroro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.inflate

import kotlinx.android.synthetic.main.user_details_view.view.*

class UserDetailView : ConstraintLayout {

  var avatarUrl: String = ""
    set(value) {
      field = value
      // A blank URL is still stored, but the current image or initials stay as they were.
      if (value.isBlank()) return
      Glide.with(this).load(value).into(image_avatar)
      image_avatar.visibility = View.VISIBLE
      text_initials.visibility = View.GONE
    }

  var userInitials: String
    get() = text_initials.text.toString()
    set(value) {
      // Blank initials are neither stored nor shown, and the getter reads the TextView back.
      if (value.isBlank()) return
      text_initials.text = value
      text_initials.visibility = View.VISIBLE
      // The loaded image is cleared and a gray background takes its place, clipped like the image.
      image_avatar.setImageDrawable(null)
      image_avatar.setBackgroundColor(image_avatar.context.getColorCompat(R.color.light_gray))
    }

  var name: String
    get() = text_name.text.toString()
    set(value) {
      text_name.text = value
      // Blank text is still assigned, so the getter returns it, but the view is hidden.
      text_name.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

  var details: String
    get() = text_details.text.toString()
    set(value) {
      text_details.text = value
      text_details.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

  var address: String
    get() = text_address.text.toString()
    set(value) {
      text_address.text = value
      text_address.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

  var booth: String
    get() = text_booth.text.toString()
    set(value) {
      text_booth.text = value
      text_booth.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
    }

  constructor(context: Context) : super(context) {
    setUpViews()
  }

  constructor(
    context: Context,
    attributes: AttributeSet?
  ) : super(context, attributes) {
    setUpViews()
  }

  constructor(
    context: Context,
    attributes: AttributeSet?,
    defStyle: Int
  ) : super(context, attributes, defStyle) {
    setUpViews()
  }

  private fun setUpViews() {
    // Every property reaches the inflated children, so each constructor runs this before any
    // property can be set.
    inflate(R.layout.user_details_view, true)
    image_avatar.apply {
      // Clipping to the CircleOutlineProvider outline shapes both the loaded image and the gray
      // fill.
      outlineProvider = CircleOutlineProvider()
      clipToOutline = true
    }
  }
}
