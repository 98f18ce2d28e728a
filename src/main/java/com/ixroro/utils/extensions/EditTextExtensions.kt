/*
 * Replaces EditText content only when it differs, so equal text triggers no setText.
 */
package com.ixroro.utils.extensions

import android.widget.EditText

fun EditText.setTextIfChanged(text: String) {
    if (this.text.toString() != text) setText(text)
}
