/*
 * Renders a row of three rating icons (yes, neutral, no) with a title and an optional message
 * input, all inflated from one layout in every constructor. Each constructor sets the padding,
 * attaches the click listeners and then applies the small variant, in that order, so the variant's
 * clickability rule overrides the listeners. The variant setter resizes the icons through a cloned
 * ConstraintSet and switches input visibility and icon interaction at the same time. Clicks and
 * the selectedRatingType setter both go through toggleSelectedFeedbackRatingType, which swaps the
 * icon drawables and writes the rating back, and the setter's equality guard ends that mutual
 * call.
 */
package com.ixroro.ui.feedback

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.ixroro.R
import com.ixroro.models.survey.FeedbackRatingType
import com.ixroro.utils.extensions.inflate
import com.ixroro.utils.extensions.setTextIfChanged

class FeedbackView : ConstraintLayout {

  constructor(context: Context) : super(context) {
    inflate(R.layout.feedback_view, attach = true)
    setUpParent()
    observePositiveFeedbackClicks()
    observeNeutralFeedbackClicks()
    observeNegativeFeedbackClicks()
    // Setting variant last matters: setOnClickListener makes each icon clickable, and
    // setUpAllowInteraction, called through the variant setter, then turns clicking off again for
    // the small variant.
    variant = FeedbackViewVariant.SMALL_ICONS_NO_MESSAGE
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    inflate(R.layout.feedback_view, attach = true)
    setUpParent()
    observePositiveFeedbackClicks()
    observeNeutralFeedbackClicks()
    observeNegativeFeedbackClicks()
    variant = FeedbackViewVariant.SMALL_ICONS_NO_MESSAGE
  }

  /**
   * Runs the same sequence as the other constructors, and the style attribute only reaches the
   * superclass.
   */
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflate(R.layout.feedback_view, attach = true)
    setUpParent()
    observePositiveFeedbackClicks()
    observeNeutralFeedbackClicks()
    observeNegativeFeedbackClicks()
    variant = FeedbackViewVariant.SMALL_ICONS_NO_MESSAGE
  }

  // Unset until the first assignment, so that the initial variant is always applied
  private var currentVariant: FeedbackViewVariant? = null

  /**
   * Reading this before the first assignment would throw on the !!, but every constructor assigns
   * it, so after construction it returns the last applied variant.
   */
  var variant: FeedbackViewVariant
    get() = currentVariant!!
    set(value) {
      // Assigning the current variant again does nothing, so visibility set through
      // showMessageInput survives it, while a different variant resets that visibility.
      if (currentVariant == value) {
        return
      }
      setUpViewVariant(value)
      currentVariant = value
    }

  /**
   * Starts at NONE through the backing field, so no drawable is swapped during construction and
   * the icons show what the layout declares.
   */
  var selectedRatingType: FeedbackRatingType = FeedbackRatingType.NONE
    set(value) {
      // This guard ends the loop with toggleSelectedFeedbackRatingType, which assigns this
      // property again: setting YES stores YES and redraws the icons, then the second assignment
      // of YES returns here.
      if (field == value) {
        return
      }
      field = value
      toggleSelectedFeedbackRatingType(value)
    }

  var title: String
    get() = findViewById<TextView>(R.id.text_feedback_title).text.toString()
    set(value) {
      findViewById<TextView>(R.id.text_feedback_title).text = value
    }

  var message: String
    get() = findViewById<EditText>(R.id.input_feedback_message).text.toString()
    set(value) {
      findViewById<EditText>(R.id.input_feedback_message).setTextIfChanged(value)
    }

  var messageHint: String
    get() = findViewById<EditText>(R.id.input_feedback_message).hint.toString()
    set(value) {
      findViewById<EditText>(R.id.input_feedback_message).hint = value
    }

  /**
   * This is independent of variant, but the next change of variant overwrites it.
   */
  var showMessageInput: Boolean
    get() = findViewById<EditText>(R.id.input_feedback_message).isVisible
    set(value) {
      findViewById<EditText>(R.id.input_feedback_message).isVisible = value
    }

  private fun setUpParent() {
    // One dimension resource gives the same padding on all four sides.
    val padding = context.resources.getDimensionPixelOffset(R.dimen.default_margin)
    setPadding(padding, padding, padding, padding)
  }

  private fun setUpViewVariant(variant: FeedbackViewVariant) {
    // Picks the icon edge length and the input visibility together: WRAP_CONTENT with the input
    // hidden for the small variant, or the large-icon dimension with the input shown.
    val iconSize: Int = when (variant) {
      FeedbackViewVariant.SMALL_ICONS_NO_MESSAGE -> {
        val iconSize = ConstraintLayout.LayoutParams.WRAP_CONTENT
        findViewById<EditText>(R.id.input_feedback_message).isVisible = false
        iconSize
      }
      FeedbackViewVariant.LARGE_ICONS_WITH_MESSAGE -> {
        val iconSize = context.resources.getDimensionPixelOffset(R.dimen.feedback_icons_large)
        findViewById<EditText>(R.id.input_feedback_message).isVisible = true
        iconSize
      }
    }
    // Clones the current constraints so that only the three icons' width and height change and
    // every other constraint from the layout is kept before the copy is set on this layout.
    ConstraintSet()
        .apply { clone(this@FeedbackView) }
        .apply {
          constrainWidth(R.id.icon_feedback_yes, iconSize)
          constrainHeight(R.id.icon_feedback_yes, iconSize)
          constrainWidth(R.id.icon_feedback_neutral, iconSize)
          constrainHeight(R.id.icon_feedback_neutral, iconSize)
          constrainWidth(R.id.icon_feedback_no, iconSize)
          constrainHeight(R.id.icon_feedback_no, iconSize)
        }
        .also { setConstraintSet(it) }

    // Runs after the resize so that clickability follows the variant just applied.
    setUpAllowInteraction(variant)
  }

  private fun setUpAllowInteraction(variant: FeedbackViewVariant) {
    // Only the large variant lets the icons be clicked or focused, so in the small variant taps do
    // not reach the listeners.
    val enabled = variant == FeedbackViewVariant.LARGE_ICONS_WITH_MESSAGE
    findViewById<ImageView>(R.id.icon_feedback_yes).apply {
      isClickable = enabled
      isFocusable = enabled
    }
    findViewById<ImageView>(R.id.icon_feedback_neutral).apply {
      isClickable = enabled
      isFocusable = enabled
    }
    findViewById<ImageView>(R.id.icon_feedback_no).apply {
      isClickable = enabled
      isFocusable = enabled
    }
  }

  /**
   * Observes every [FeedbackRatingType.YES] icon click
   */
  private fun observePositiveFeedbackClicks() {
    // Each tap passes YES to the toggle, which also stores it in selectedRatingType, and tapping
    // the already selected icon redraws it but leaves the rating unchanged.
    findViewById<ImageView>(R.id.icon_feedback_yes).setOnClickListener {
      run {
        toggleSelectedFeedbackRatingType(FeedbackRatingType.YES)
      }
    }
  }

  /**
   * Observes every [FeedbackRatingType.NEUTRAL] icon click
   */
  private fun observeNeutralFeedbackClicks() {
    findViewById<ImageView>(R.id.icon_feedback_neutral).setOnClickListener {
      run {
        toggleSelectedFeedbackRatingType(FeedbackRatingType.NEUTRAL)
      }
    }
  }

  /**
   * Observes every [FeedbackRatingType.NO] icon click
   */
  private fun observeNegativeFeedbackClicks() {
    findViewById<ImageView>(R.id.icon_feedback_no).setOnClickListener {
      run {
        toggleSelectedFeedbackRatingType(FeedbackRatingType.NO)
      }
    }
  }

  /**
   * Shows the provided [selectedFeedbackRatingType] as selected and the others as unselected
   *
   * @param selectedFeedbackRatingType the [FeedbackRatingType] to set as selected, and unselected the others
   */
  private fun toggleSelectedFeedbackRatingType(selectedFeedbackRatingType: FeedbackRatingType) {
    // For YES, NEUTRAL or NO, exactly one icon gets its selected drawable, and NONE resets all
    // three to the defaults.
    when (selectedFeedbackRatingType) {
      FeedbackRatingType.YES -> {
        setSelected(FeedbackRatingType.YES)
        setUnselected(FeedbackRatingType.NEUTRAL)
        setUnselected(FeedbackRatingType.NO)
      }
      FeedbackRatingType.NEUTRAL -> {
        setSelected(FeedbackRatingType.NEUTRAL)
        setUnselected(FeedbackRatingType.YES)
        setUnselected(FeedbackRatingType.NO)
      }
      FeedbackRatingType.NO -> {
        setSelected(FeedbackRatingType.NO)
        setUnselected(FeedbackRatingType.YES)
        setUnselected(FeedbackRatingType.NEUTRAL)
      }
      FeedbackRatingType.NONE -> {
        setUnselected(FeedbackRatingType.NO)
        setUnselected(FeedbackRatingType.NEUTRAL)
        setUnselected(FeedbackRatingType.YES)
      }
      else -> Unit
    }
    // Writing back through the property keeps selectedRatingType in step with the icons after a
    // click, and when the value is already stored the setter returns at once.
    selectedRatingType = selectedFeedbackRatingType
  }

  /**
   * Sets the selected icon for [feedbackRatingType]
   *
   * @param feedbackRatingType the [FeedbackRatingType] to set as selected
   */
  private fun setSelected(feedbackRatingType: FeedbackRatingType) {
    // Each rating maps to its own icon id and its own selected drawable.
    when (feedbackRatingType) {
      FeedbackRatingType.YES -> {
        findViewById<ImageView>(R.id.icon_feedback_yes).setImageResource(R.drawable.ic_survey_yes_selected)
      }
      FeedbackRatingType.NEUTRAL -> {
        findViewById<ImageView>(R.id.icon_feedback_neutral).setImageResource(R.drawable.ic_survey_neutral_selected)
      }
      FeedbackRatingType.NO -> {
        findViewById<ImageView>(R.id.icon_feedback_no).setImageResource(R.drawable.ic_survey_no_selected)
      }
      else -> {
        // Any other rating marks the yes icon, and the toggle only passes YES, NEUTRAL or NO here.
        findViewById<ImageView>(R.id.icon_feedback_yes).setImageResource(R.drawable.ic_survey_yes_selected)
      }
    }
  }

  /**
   * Sets the default, not selected icon for [feedbackRatingType]
   *
   * @param feedbackRatingType the [FeedbackRatingType] to set as unselected
   */
  private fun setUnselected(feedbackRatingType: FeedbackRatingType) {
    when (feedbackRatingType) {
      FeedbackRatingType.YES -> {
        findViewById<ImageView>(R.id.icon_feedback_yes).setImageResource(R.drawable.ic_survey_yes)
      }
      FeedbackRatingType.NEUTRAL -> {
        findViewById<ImageView>(R.id.icon_feedback_neutral).setImageResource(R.drawable.ic_survey_neutral)
      }
      FeedbackRatingType.NO -> {
        findViewById<ImageView>(R.id.icon_feedback_no).setImageResource(R.drawable.ic_survey_no)
      }
      else -> {
        // Any other rating resets the yes icon, and the toggle only passes the three concrete
        // ratings here.
        findViewById<ImageView>(R.id.icon_feedback_yes).setImageResource(R.drawable.ic_survey_yes)
      }
    }
  }
}
