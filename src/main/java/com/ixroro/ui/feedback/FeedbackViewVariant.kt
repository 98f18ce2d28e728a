/*
 * Selects icon size, message visibility and icon clickability for FeedbackView.
 */
package com.ixroro.ui.feedback

enum class FeedbackViewVariant {
  SMALL_ICONS_NO_MESSAGE,
  LARGE_ICONS_WITH_MESSAGE
}
