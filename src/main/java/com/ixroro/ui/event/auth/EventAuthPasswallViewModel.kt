/*
 * Drives a passwall sign-in screen for one event: the screen feeds in the selected event and the
 * typed passwall, and reads back display data, loading state, validation errors and one-shot
 * navigation events through Rx subjects. A sign-in first checks the passwall locally, then signs
 * in and asks the registration-form use case what comes next. That answer picks authentication,
 * the registration form, or a fetch of initial event data that ends on the schedule. Rx work runs
 * on the io scheduler, and results are not moved back to the main thread here, so observers must
 * choose their own scheduler.
 */
package com.ixroro.ui.event.auth

import androidx.lifecycle.ViewModel

import com.ixroro.models.config.AppType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.config.ModifyEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.ui.auth.AuthFieldErrorType
import com.ixroro.ui.auth.AuthInputValidator
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class EventAuthPasswallViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val prefManager: PrefManager,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val modifyEventConfigUseCase: ModifyEventConfigUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase,
    private val authInputValidator: AuthInputValidator
) : ViewModel() {

    /**
     * supplyData must run before signIn, handleContactOrganizer or any data fetch, since reading
     * this lateinit property earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl : String
    private var eventSearch : EventSearchItem? = null
    private val disposables = CompositeDisposable()

    /**
     * The BehaviorSubjects hold state and replay their latest value to a new observer, so a
     * recreated screen gets the current title, input, spinner and errors again.
     */
    private val displayEventData : BehaviorSubject<DisplayEventData> = BehaviorSubject.create()
    private val passwall : BehaviorSubject<String> = BehaviorSubject.create()
    private val showLoading : BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val inputValidationErrors : BehaviorSubject<List<AuthFieldErrorType>> =
        BehaviorSubject.create()
    /**
     * The PublishSubjects carry one-shot events that reach only current observers, so a message or
     * navigation is not replayed after the screen resubscribes.
     */
    private val errorMessageEvents : PublishSubject<String> = PublishSubject.create()
    private val showAuthenticationEvents : PublishSubject<Unit> = PublishSubject.create()
    private val showRegistrationFormEvents : PublishSubject<Unit> = PublishSubject.create()
    private val showScheduleEvents : PublishSubject<Unit> = PublishSubject.create()
    private val showContactOrganizerEvents : PublishSubject<String> = PublishSubject.create()
    private val closeScreenEvents : PublishSubject<Unit> = PublishSubject.create()

    data class DisplayEventData(
        val avatarUrl : String?,
        val title : String,
        val dateRange : String
    )

    fun observeDisplayEventData(): Observable<DisplayEventData> = displayEventData.hide()
    fun observePasswall(): Observable<String> = passwall.hide()
    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeInputValidationErrors(): Observable<List<AuthFieldErrorType>> =
        inputValidationErrors.hide()
    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()
    fun observeShowAuthenticationEvents(): Observable<Unit> = showAuthenticationEvents.hide()
    fun observeShowRegistrationFormEvents(): Observable<Unit> = showRegistrationFormEvents.hide()
    fun observeShowScheduleEvents(): Observable<Unit> = showScheduleEvents
    fun observeShowContactOrganizerEvents(): Observable<String> =
        showContactOrganizerEvents.hide()
    fun observeCloseScreenEvents(): Observable<Unit> = closeScreenEvents.hide()

    /**
     * A null event gives an empty baseUrl and display data with an empty title and date range.
     */
    fun supplyData (eventSearch : EventSearchItem?) {
        this.eventSearch = eventSearch
        this.baseUrl = eventSearch?.baseUrl ?: ""
        generateDisplayEventData()
    }

    fun signIn () {
        // Before any input has been typed the subject has no value, so the empty string is
        // validated instead.
        val passwall = this.passwall.value ?: ""

        val errors = mutableListOf<AuthFieldErrorType>()
        // The validator returns null when the passwall is acceptable, so the list stays empty and
        // the network call goes ahead.
        authInputValidator.validatePasswall(passwall)?.let { errors.add(it) }
        if (errors.isNotEmpty()) {
            inputValidationErrors.onNext(errors)
            return
        }

        // andThen starts the registration check only after the sign-in completes, so a failed
        // sign-in skips the check and goes straight to the error handler.
        disposables.plus(accountManager.signInWithPasswall(baseUrl, passwall)
            .andThen(getRegistrationFormUseCase.checkShowRegistrationForm(baseUrl, true))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnError { showLoading.onNext(false) }
            .subscribe({
                showLoading.onNext(false)
                // Only NOT_REQUIRED loads event data here; after authentication or the
                // registration form the screen comes back through
                // handleAuthAndRegistrationCompleted or handleRegistrationFormCompleted.
                when(it) {
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_AUTH -> {
                        showAuthenticationEvents.onNext(Unit)
                    }
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_REGISTRATION -> {
                        showRegistrationFormEvents.onNext(Unit)
                    }
                    GetRegistrationFormUseCase.CheckRegistrationResult.NOT_REQUIRED -> {
                        getInitialData()
                    }
                    // A null result emits nothing, and the screen is left with the spinner hidden.
                    null -> {}
                }
            }, {
                // A throwable without a message still emits an event, carrying an empty string.
                errorMessageEvents.onNext(it.message ?: "")
            }))
    }

    fun handleContactOrganizer() {
        // Appends "/contact" to baseUrl, so an empty baseUrl yields just "/contact".
        showContactOrganizerEvents.onNext("$baseUrl/contact")
    }

    fun handlePasswallInput (passwall : String) {
        this.passwall.onNext(passwall)
        // Typing clears a BLANK_PASSWALL error that is already shown, and leaves any other errors
        // in place.
        updateValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_PASSWALL))
    }

    fun handleAuthAndRegistrationCompleted () {
        showScheduleEvents.onNext(Unit)
    }

    fun handleRegistrationFormCompleted () {
        getInitialData()
    }

    fun handleRegistrationFormCancelled () {
        // The spinner is hidden whether the deletion succeeds or fails, and nothing else is
        // emitted either way.
        disposables.plus(modifyEventConfigUseCase.deleteEventConfigForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .subscribe({
                showLoading.onNext(false)
            }, {
                showLoading.onNext(false)
            }))
    }


    /**
     * Fetches the initial data for baseUrl and sends the screen to the schedule on success, or
     * emits the error message on failure.
     */
    private fun getInitialData () {
        disposables.plus(fetchEventDataUseCase.fetchInitialEventData(baseUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                showLoading.onNext(true)
                prefManager.lastUpdateTime = 0L
            }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                showScheduleEvents.onNext(Unit)
            },{
                errorMessageEvents.onNext(it.message ?: "")
            }))
    }

    private fun generateDisplayEventData () {
        // Both branches build the same values: the avatar is the URL of the first thumbnail, or
        // null when there are none.
        val data = if ("single" == AppType.MULTI.type ||
            "single" == AppType.SINGLE.type) {
            DisplayEventData(
                avatarUrl = eventSearch?.thumbnails?.firstOrNull()?.url,
                title = eventSearch?.title ?: "",
                dateRange = eventSearch?.dateRange ?: ""
            )
        } else {
            DisplayEventData(
                avatarUrl = eventSearch?.thumbnails?.firstOrNull()?.url,
                title = eventSearch?.title ?: "",
                dateRange = eventSearch?.dateRange ?: ""
            )
        }
        displayEventData.onNext(data)
    }

    /**
     * For example, with current errors [BLANK_PASSWALL] and errorsToRemove [BLANK_PASSWALL], an
     * empty list is emitted. If no current error is in errorsToRemove, nothing is emitted, so
     * observers don't get a repeat of an unchanged list.
     */
    private fun updateValidationErrorsAfterInput (errorsToRemove : List<AuthFieldErrorType>) {
        val currentErrors = inputValidationErrors.value ?: emptyList()
        if (currentErrors.isNotEmpty() && currentErrors.intersect(errorsToRemove).isNotEmpty()) {
            inputValidationErrors.onNext(currentErrors.minus(errorsToRemove))
        }
    }

    override fun onCleared() {
        // Disposes whatever the composite still holds, so pending sign-in, fetch or delete work
        // does not push into the subjects once the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

}
