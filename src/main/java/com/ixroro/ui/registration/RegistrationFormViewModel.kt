/*
 * Loads the current event's config, derives whether the registration form is mandatory from it,
 * then fetches the form for that config. Form, mandatory and loading states are BehaviorSubjects,
 * so a new observer at once gets the latest value. Errors and saved events are PublishSubjects and
 * reach only observers already subscribed. saveForm validates the cached fields, republishes them
 * and saves only when validation passes. All subscriptions share one CompositeDisposable that is
 * disposed in onCleared.
 */
package com.ixroro.ui.registration

import androidx.lifecycle.ViewModel

import com.ixroro.models.registration.RegistrationFormFieldData
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.repositories.registration.ModifyRegistrationFormUseCase
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class RegistrationFormViewModel @Inject constructor(
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase,
    private val modifyRegistrationFormUseCase: ModifyRegistrationFormUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val formData = BehaviorSubject.create<List<RegistrationFormFieldData>>()
    private val isMandatory = BehaviorSubject.create<Boolean>()
    private val showLoading = BehaviorSubject.create<Boolean>()
    private val errorMessage = PublishSubject.create<String>()
    private val formSavedEvents = PublishSubject.create<Unit>()

    init {
        disposables + getEventConfigUseCase.getEventConfigForCurrentEvent()
            .doOnSubscribe { showLoading.onNext(true) }
            .flatMap {
                // Mandatory is the inverse of skippable: a config with isRegistrationFormSkippable
                // = true emits false.
                isMandatory.onNext(!it.isRegistrationFormSkippable)
                getRegistrationFormUseCase.getRegistrationForm(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                showLoading.onNext(false)
                formData.onNext(it)

            }, {
                showLoading.onNext(false)
                // A throwable with a null message emits an empty string.
                errorMessage.onNext(it.message.orEmpty())
            })
    }

    fun observeFormData(): Observable<List<RegistrationFormFieldData>> = formData.hide()
    fun observeIsMandatory(): Observable<Boolean> = isMandatory.hide()
    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeErrorMessage(): Observable<String> = errorMessage.hide()
    fun observeFormSavedEvents(): Observable<Unit> = formSavedEvents.hide()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun saveForm() {
        // Before any load completes formData holds no value, so an empty list is validated; first
        // is the pass flag, second the field list.
        val validatedForm = modifyRegistrationFormUseCase.validateForm(formData.value.orEmpty())
        formData.onNext(validatedForm.second)

        if(validatedForm.first) {
            // Reads formData after the onNext above, so the validated list is the one saved.
            disposables + modifyRegistrationFormUseCase.saveRegistrationForm(formData.value.orEmpty())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .subscribe({
                    showLoading.onNext(false)
                    formSavedEvents.onNext(Unit)
                }, {
                    showLoading.onNext(false)
                    errorMessage.onNext(it.message.orEmpty())
                })
        }
    }

    fun handleFormFieldChanged(data: RegistrationFormFieldData) {}
}
