/*
 * Decides whether a registration step or a sign-in prompt should be shown, and builds the list of
 * form rows for display. The first checkShowRegistrationForm overload branches on whether the
 * account is signed in: signed-in users are judged on both the event config and their own user
 * record, while signed-out users are judged on the config alone. The overload without arguments
 * applies the signed-in rule to the current event's config and current user. getRegistrationForm
 * merges the config's field definitions with previously saved values from the repository and can
 * put an intro title row first.
 */
package com.ixroro.repositories.registration

import com.ixroro.models.config.EventConfig
import com.ixroro.models.registration.RegistrationField
import com.ixroro.models.registration.RegistrationFormFieldData
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.user.GetUserUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class GetRegistrationFormUseCase @Inject constructor(
    private val accountManager: AccountManager,
    private val registrationRepository: RegistrationRepository,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getEventConfigUseCase: GetEventConfigUseCase
) {

    enum class CheckRegistrationResult {
        SHOW_AUTH, SHOW_REGISTRATION, NOT_REQUIRED
    }

    /**
     * The config is passed on only after fetchCurrentUser completes, so the later getCurrentUser
     * call runs after that fetch has finished; with fetchUser false the user is read without
     * fetching first.
     */
    fun checkShowRegistrationForm(baseUrl: String, fetchUser: Boolean): Single<CheckRegistrationResult> =
        if (accountManager.isSignedIn()) {
            fetchEventDataUseCase.fetchEventConfig(baseUrl)
                .flatMap { config ->
                    if (fetchUser) {
                        getUserUseCase.fetchCurrentUser(baseUrl)
                            .toSingle { config }
                    } else {
                        Single.just(config)
                    }
                }
                .flatMap { config ->
                    getUserUseCase.getCurrentUser()
                        .map { config to it }
                }
                .map { (config, user) ->
                    val hasRegistrationFields = config.registrationFields.isNotEmpty()
                    // Both the event and the user must require registration, so config true with
                    // user false gives NOT_REQUIRED even when fields exist.
                    val isRegistrationRequired = config.registrationRequired && user.registrationRequired

                    if (hasRegistrationFields && isRegistrationRequired) {
                        CheckRegistrationResult.SHOW_REGISTRATION
                    } else {
                        CheckRegistrationResult.NOT_REQUIRED
                    }
                }
        } else {
            // With no signed-in user, showRegistrationForm gates everything; when registration is
            // also required the result is SHOW_AUTH instead of the form itself.
            fetchEventDataUseCase.fetchEventConfig(baseUrl)
                .map { config ->
                    val shouldDisplay = config.showRegistrationForm
                    val hasRegistrationFields = config.registrationFields.isNotEmpty()

                    if (shouldDisplay && hasRegistrationFields) {
                        if (config.registrationRequired) {
                            CheckRegistrationResult.SHOW_AUTH
                        } else {
                            CheckRegistrationResult.SHOW_REGISTRATION
                        }
                    } else {
                        CheckRegistrationResult.NOT_REQUIRED
                    }
                }
        }

    /**
     * Takes no base URL and fetches nothing first; zip emits only when both sources succeed and
     * fails if either fails.
     */
    fun checkShowRegistrationForm(): Single<CheckRegistrationResult> =
        Singles.zip(
            getEventConfigUseCase.getEventConfigForCurrentEvent(),
            getUserUseCase.getCurrentUser()
        )
            .map { (config, user) ->
                val hasRegistrationFields = config.registrationFields.isNotEmpty()
                val isRegistrationRequired = config.registrationRequired && user.registrationRequired

                if (hasRegistrationFields && isRegistrationRequired) {
                    CheckRegistrationResult.SHOW_REGISTRATION
                } else {
                    CheckRegistrationResult.NOT_REQUIRED
                }
            }

    fun getRegistrationForm(eventConfig: EventConfig): Single<List<RegistrationFormFieldData>> =
        if (eventConfig.registrationRequired || eventConfig.showRegistrationForm) {
            // Saved values are fetched only when at least one of the two config flags is set.
            registrationRepository.fetchRegistrationValues()
                .map { values ->
                    val hasIntro = eventConfig.registrationIntro.isNotBlank()

                    // The title row is always built but is only included when the intro is not
                    // blank.
                    val introData = RegistrationFormFieldData.RegistrationFormFieldTitleData(eventConfig.registrationIntro)

                    // For example, intro "Welcome" with fields a (required) and b gives a title
                    // row "Welcome", then text rows named "a*" and "b", in config order.
                    return@map (if (hasIntro) listOf(introData) else emptyList()) + eventConfig.registrationFields.map { field ->
                        // Required fields are marked with a trailing asterisk
                        val name = if (field.required) {
                            "${field.name}*"
                        } else {
                            field.name
                        }

                        // Saved values are matched by name against the field id; a field with no
                        // saved value gets an empty string.
                        val value = values.firstOrNull { it.name == field.id }?.value.orEmpty()

                        // The renamed copy is used only for display; the config's own field list
                        // is not modified.
                        mapToFormField(field.copy(name = name, value = value))
                    }
                }
        } else {
            // When registration is neither required nor shown, no values are fetched and the form is empty.
            Single.just(emptyList())
        }

    /**
     * Every text row starts with an empty error, which validateForm later fills or clears.
     */
    private fun mapToFormField(field: RegistrationField): RegistrationFormFieldData.RegistrationFormFieldTextData =
        RegistrationFormFieldData.RegistrationFormFieldTextData(
            field.id,
            field.name,
            field.type,
            field.value,
            maxLength = field.maxLength,
            required = field.required,
            enabled = field.enabled,
            error = ""
        )
}
