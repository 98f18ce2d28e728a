/*
 * Describes the rows of a registration form: a title or an editable text field, each keyed by an
 * id.
 */
package com.ixroro.models.registration

sealed class RegistrationFormFieldData(
    val id: String
) {
    abstract fun isEdited(): Boolean

    data class RegistrationFormFieldTitleData(
        val text: String,
    ): RegistrationFormFieldData(text) {
        override fun isEdited(): Boolean {
            return false
        }
    }


    data class RegistrationFormFieldTextData(
        val fieldId: String,
        val name: String,
        val type: RegistrationFieldType,
        val initialValue: String,
        var currentValue: String = initialValue,
        val maxLength: Int,
        val required: Boolean,
        val enabled: Boolean,
        var error: String,
    ): RegistrationFormFieldData(fieldId) {
        override fun isEdited(): Boolean {
            return initialValue != currentValue
        }
    }
}
