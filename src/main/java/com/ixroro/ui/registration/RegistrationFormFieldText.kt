/*
 * Binds one text field row and keeps the bound field data in step with what the user types. The
 * TextWatcher is added once in init and writes every edit into whichever data is bound at that
 * moment. bindData unbinds the data, sets the hint, error, input type, length filter and enabled
 * state, restores the text, and binds the data again. Holders are recycled, so this order keeps
 * text shown during setup from being written into the wrong field.
 */
package com.ixroro.ui.registration

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixroro.R
import com.ixroro.models.registration.RegistrationFieldType
import com.ixroro.models.registration.RegistrationFormFieldData
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one text field of the registration form. Typing writes the text back into the bound
 * field's currentValue, which is what the view model validates and saves.
 */
class RegistrationFormFieldText(rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val container = itemView.findViewById<TextInputLayout>(R.id.container_registration_field)
    private val input = itemView.findViewById<TextInputEditText>(R.id.input_registration_field)
    /**
     * Null before the first bind and during bindData. Edits made while it is null are dropped.
     */
    private var data: RegistrationFormFieldData.RegistrationFormFieldTextData? = null

    init {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so this path never writes null.
                data?.currentValue = s?.toString().orEmpty()
            }
        })
    }

    fun bindData(data: RegistrationFormFieldData.RegistrationFormFieldTextData) {
        // Unbound while the field is set up: setting the input type re-sets the old text.
        this.data = null
        container.hint = data.name
        // takeIf turns a blank error into null, which clears any error message left by a previous
        // field.
        container.error = data.error.takeIf { it.isNotBlank() }
        input.inputType = when (data.type) {
            RegistrationFieldType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            RegistrationFieldType.PHONE -> InputType.TYPE_CLASS_PHONE
            RegistrationFieldType.NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            RegistrationFieldType.STRING -> InputType.TYPE_CLASS_TEXT
        }
        // A maxLength of zero or less means no limit, and every filter is removed, including one
        // left on this recycled row by another field.
        input.filters = if (data.maxLength > 0) arrayOf(InputFilter.LengthFilter(data.maxLength)) else emptyArray()
        input.isEnabled = data.enabled
        // setText runs only when the text differs, so rebinding the same value keeps the cursor
        // where it is. Any change events it fires arrive while data is null and are ignored.
        if (input.text?.toString() != data.currentValue) input.setText(data.currentValue)
        // The data is attached last, so the changes made above during setup are never written back
        // into it.
        this.data = data
    }
}
