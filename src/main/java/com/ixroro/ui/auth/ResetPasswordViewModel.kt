/*
 * Holds the reset-password screen state as Rx subjects: email, loading and validation errors
 * replay their latest value, while error and success notices are one-shot events. The activity
 * pushes data in through provideInitialData and emailInput. sendForgotPasswordEmail validates the
 * latest email, calls AuthRepository and reports the outcome back through the subjects.
 */
package com.ixroro.ui.auth

import androidx.lifecycle.ViewModel
import com.ixroro.repositories.AuthRepository
import com.ixroro.utils.extensions.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val authInputValidator: AuthInputValidator
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Latest field text, read synchronously through email.value when submitting.
     */
    private val email = BehaviorSubject.create<String>()

    private val showLoading = BehaviorSubject.create<Boolean>()
    private val inputValidationErrors: BehaviorSubject<List<AuthFieldErrorType>> =
        BehaviorSubject.create()
    /**
     * PublishSubjects deliver only to current subscribers, so a resubscribing activity does not
     * replay an earlier dialog.
     */
    private val errorMessageEvents = PublishSubject.create<String>()
    private val resetEmailSentEvents = PublishSubject.create<Unit>()
    /**
     * Stays empty until provideInitialData sets it.
     */
    private var baseUrl = ""

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * hide exposes read-only Observables so only this class can emit.
     */
    fun observeEmail(): Observable<String> = email.hide()

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()

    fun observeInputValidationErrors(): Observable<List<AuthFieldErrorType>> =
        inputValidationErrors.hide()

    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()

    fun observeResetEmailSentEvents(): Observable<Unit> = resetEmailSentEvents.hide()

    fun provideInitialData(baseUrl: String, email: String) {
        this.baseUrl = baseUrl
        this.email.onNext(email)
    }

    fun emailInput(email: String) {
        this.email.onNext(email)
    }

    fun sendForgotPasswordEmail() {
        // Before any emission value is null, which becomes an empty string for the validator.
        val emailOrUsername = email.value ?: ""

        val inputValidationErrorsList = mutableListOf<AuthFieldErrorType>()
        val emailOrUsernameError = authInputValidator.validateEmailOrName(emailOrUsername)
        if (emailOrUsernameError != null) inputValidationErrorsList.add(emailOrUsernameError)
        if (inputValidationErrorsList.isNotEmpty()) {
            inputValidationErrors.onNext(inputValidationErrorsList)
            // Stops before any network call when validation fails.
            return
        }

        disposables + authRepository.sendForgotPasswordEmail(
            baseUrl,
            emailOrUsername,
            emailOrUsername
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { _, _ -> showLoading.onNext(false) }
            .subscribe(
                { resetEmailSentEvents.onNext(Unit) },
                { errorMessageEvents.onNext(it.message ?: "") }
            )
    }
}
