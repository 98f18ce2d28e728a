/*
 * Validates registration text rows and saves their values to the repository as a JSON object
 * string. validateForm returns an overall flag plus new row objects carrying error messages,
 * leaving the input list untouched. saveRegistrationForm does not validate; it sends every text
 * row only when at least one row reports an edit.
 */
package com.ixroro.repositories.registration

import com.ixroro.models.registration.RegistrationFieldType
import com.ixroro.models.registration.RegistrationFormFieldData
import com.ixroro.utils.extensions.isEmail

import io.reactivex.Completable

import javax.inject.Inject

class ModifyRegistrationFormUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {

    /**
     * Only text rows are checked; other row types pass through unchanged and never make the flag
     * false.
     */
    fun validateForm(formFields: List<RegistrationFormFieldData>): Pair<Boolean, List<RegistrationFormFieldData>> {
        var isAllValid = true

        val validatedFormFields = formFields.map { formFieldData ->
            when (formFieldData) {
                is RegistrationFormFieldData.RegistrationFormFieldTextData -> {
                    when {
                        // The required check comes first, so a blank required email field gets the
                        // required message, not the email one.
                        formFieldData.required && formFieldData.currentValue.isBlank() -> {
                            isAllValid = false
                            formFieldData.copy(error = "This field is required".takeIf { formFieldData.error != it }
                                ?: formFieldData.error)
                        }
                        // Runs only when the required check above did not match; a blank
                        // optional email field skips the email check.
                        formFieldData.type == RegistrationFieldType.EMAIL && formFieldData.currentValue.isNotBlank() &&
                            !formFieldData.currentValue.isEmail() -> {
                            isAllValid = false
                            formFieldData.copy(error = "Incorrect email address".takeIf { formFieldData.error != it }
                                ?: formFieldData.error)
                        }
                        else -> {
                            // A row that already has no error is returned as the same instance;
                            // otherwise a copy with the error cleared is returned.
                            formFieldData.takeIf { formFieldData.error.isBlank() }
                                ?: formFieldData.copy(error = "")
                        }
                    }
                }

                else -> formFieldData
            }
        }

        return isAllValid to validatedFormFields
    }

    fun saveRegistrationForm(formFields: List<RegistrationFormFieldData>): Completable {
        // When nothing is edited, no request is made and the Completable finishes at once.
        val hasChanges = formFields.any { it.isEdited() }

        return if (hasChanges) {
            // The body holds every text row, not only the edited ones.
            val body = convertRegistrationFormToBody(formFields)
            registrationRepository.saveRegistrationValues(body)
        } else {
            Completable.complete()
        }
    }

    // Builds a JSON object mapping each text field id to its current value
    private fun convertRegistrationFormToBody(formFields: List<RegistrationFormFieldData>): String =
        formFields.filterIsInstance<RegistrationFormFieldData.RegistrationFormFieldTextData>().joinToString(
            prefix = "{", postfix = "}", separator = ","
        ) { formField ->
            "\"${escapeJson(formField.id)}\":\"${escapeJson(formField.currentValue)}\""
        }

    /**
     * Backslashes are escaped first so the backslashes added by the later replacements are not
     * doubled; for example a"b becomes a\"b.
     */
    private fun escapeJson(text: String): String =
        text.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
}
