/*
 * Drives an event sign-in screen: the UI feeds in the email and password text, sign-in requests
 * and registration-form outcomes, and observes state and one-shot events coming back. supplyData
 * must run first, because it sets the event and the base URL that every network step and link
 * uses. An email or SSO sign-in passes through handleSignIn. That fetches the current user and
 * then either shows the registration form or loads the event's initial data, which leads to the
 * schedule or to an unauthorized-event error. A sign-in failure deletes the current user and, for
 * SSO, requests a Google sign-out.
 */
package com.ixroro.ui.event.login

import androidx.lifecycle.ViewModel
import com.ixroro.models.auth.SignInType
import com.ixroro.models.config.AppType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.ModifyEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.repositories.user.GetUserUseCase
import com.ixroro.repositories.user.ModifyUserUseCase
import com.ixroro.ui.auth.AuthFieldErrorType
import com.ixroro.ui.auth.AuthInputValidator
import com.ixroro.utils.extensions.plus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EventAuthViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val analyticsManager: BaseAnalyticsRecorder,
    private val prefManager: PrefManager,
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val modifyEventConfigUseCase: ModifyEventConfigUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val modifyUserUseCase: ModifyUserUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase,
    private val authInputValidator: AuthInputValidator
) : ViewModel() {

    /**
     * Holds the subscriptions this view model starts, and onCleared disposes it so that work does
     * not outlive the screen.
     */
    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubjects keep the latest value and replay it to each new subscriber, so these act as
     * screen state that a recreated view picks up again.
     */
    private val displayEventData = BehaviorSubject.create<DisplayEventData>()
    private val email = BehaviorSubject.create<String>()
    private val password = BehaviorSubject.create<String>()
    private val showLoading = BehaviorSubject.create<Boolean>()
    private val showUnauthorizedEventErrorEvents = BehaviorSubject.create<Unit>()
    /**
     * A PublishSubject delivers only to current subscribers, so it acts as a one-shot event that
     * is not replayed.
     */
    private val showRegistrationFormEvents = PublishSubject.create<Unit>()

    private val inputValidationErrors = BehaviorSubject.create<List<AuthFieldErrorType>>()
    private val messageEvents = PublishSubject.create<String>()
    private val googleSignOutEvents = PublishSubject.create<Unit>()
    private val showScheduleEvents = PublishSubject.create<Unit>()
    private val showContactOrganizerEvents = PublishSubject.create<String>()
    private val showForgotPasswordEvents = PublishSubject.create<ForgotPasswordData>()
    private val closeScreenEvents = PublishSubject.create<Unit>()

    private var eventSearch: EventSearchItem? = null
    /**
     * Set only by supplyData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeDisplayEventData(): Observable<DisplayEventData> = displayEventData.hide()
    fun observeEmail(): Observable<String> = email.hide()
    fun observePassword(): Observable<String> = password.hide()
    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeShowUnauthorizedErrorEvents(): Observable<Unit> = showUnauthorizedEventErrorEvents.hide()
    fun observeShowRegistrationFormEvents(): Observable<Unit> = showRegistrationFormEvents.hide()
    fun observeInputValidationErrors(): Observable<List<AuthFieldErrorType>> = inputValidationErrors.hide()
    fun observeMessageEvents(): Observable<String> = messageEvents.hide()
    fun observeGoogleSignOutEvents(): Observable<Unit> = googleSignOutEvents.hide()
    fun observeShowScheduleEvents(): Observable<Unit> = showScheduleEvents
    fun observeShowContactOrganizerEvents(): Observable<String> = showContactOrganizerEvents.hide()
    fun observeShowForgotPasswordEvents(): Observable<ForgotPasswordData> = showForgotPasswordEvents.hide()
    fun observeCloseScreenEvents(): Observable<Unit> = closeScreenEvents.hide()

    fun supplyData(eventSearch: EventSearchItem?) {
        this.eventSearch = eventSearch
        // With no event supplied, the base URL falls back to an empty string.
        this.baseUrl = eventSearch?.baseUrl ?: ""
        generateDisplayEventData()
    }

    fun handleEmailInput(email: String) {
        this.email.onNext(email)
        // Typing clears only the blank-email error; other errors stay until their own field
        // changes or sign-in runs again.
        updateValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_EMAIL_NAME))
    }

    fun handlePasswordInput(password: String) {
        this.password.onNext(password)
        updateValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_PASSWORD))
    }

    fun handleContactOrganizer() {
        showContactOrganizerEvents.onNext("$baseUrl/contact")
    }

    fun handleForgotPassword() {
        // Passes the email typed so far, or an empty string if none, together with the event base
        // URL.
        showForgotPasswordEvents.onNext(ForgotPasswordData(baseUrl, email.value.orEmpty()))
    }

    fun signIn() {
        val email = email.value.orEmpty()
        val password = password.value.orEmpty()

        // Both fields are checked before anything is published, so the user sees every field error
        // at once. A validator returning null means that field passed.
        val validationErrors = ArrayList<AuthFieldErrorType>().apply {
            authInputValidator.validateEmailOrName(email)?.let { add(it) }
            authInputValidator.validatePassword(password)?.let { add(it) }
        }

        // Any error stops sign-in here with no network call. An empty list is never emitted, so
        // earlier errors stay until the input handlers strip them.
        if (validationErrors.isNotEmpty()) {
            inputValidationErrors.onNext(validationErrors)
            return
        }

        val signInCompletable = accountManager.signIn(email, password)
            .doOnSubscribe { analyticsManager.recordSignInEvent(SignInType.EMAIL, "start") }
            .doOnComplete { analyticsManager.recordSignInEvent(SignInType.EMAIL, "complete") }

        disposables + handleSignIn(signInCompletable)
    }

    fun signInWithSso(signInType: SignInType, token: String, email: String, appId: String?) {
        // The stored current event id is read first, but the supplied event's id takes precedence
        // over it when present.
        val signInCompletable = getUserPreferencesUseCase.getCurrentEventId()
            .flatMapCompletable {
                accountManager.signInWithSso(signInType, token, email, appId, eventSearch?.id ?: it)
            }
            .doOnSubscribe { analyticsManager.recordSignInEvent(SignInType.GOOGLE, "start") }
            .doOnComplete { analyticsManager.recordSignInEvent(SignInType.GOOGLE, "complete") }

        disposables + handleSignIn(signInCompletable, fromSso = true)
    }

    fun handleRegistrationFormCompleted() {
        getInitialData()
    }

    fun handleRegistrationFormCancelled() {
        // Drops the config for the current event in the background, raising the loading flag on
        // subscribe and lowering it on success or error.
        val disposable = modifyEventConfigUseCase.deleteEventConfigForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .subscribe(
                { showLoading.onNext(false) },
                { showLoading.onNext(false) }
            )

        disposables + disposable

        // Handled as an SSO failure with no message, so the user record is deleted and a Google
        // sign-out is requested.
        handleSignInError(fromSso = true, showErrorMessage = false)
    }

    private fun getInitialData() {
        val disposable = fetchEventDataUseCase.fetchInitialEventData(baseUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                showLoading.onNext(true)
                prefManager.lastUpdateTime = 0L
            }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                showScheduleEvents.onNext(Unit)
            }, {
                // Any fetch failure, whatever its cause, is reported as an unauthorized event.
                showUnauthorizedEventErrorEvents.onNext(Unit)
            })

        disposables + disposable
    }

    private fun handleSignInError(fromSso: Boolean, showErrorMessage: Boolean) {
        // The deletion runs in the background and its outcome is not checked; the events below are
        // sent without waiting for it.
        disposables + modifyUserUseCase.deleteCurrentUser()
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })

        // An SSO failure always requests a Google sign-out, and an email failure never does. The
        // flag only controls whether a message is shown.
        if (fromSso) {
            googleSignOutEvents.onNext(Unit)
            if (showErrorMessage) {
                messageEvents.onNext("This is a private event. Please contact the event organiser for an invite.")
            }
        } else {
            if (showErrorMessage) {
                messageEvents.onNext("Please check email and password and try again.")
            }
        }
    }

    /**
     * The steps run in order: the supplied sign-in, then fetching the current user, then the
     * registration check. An error in any step skips the rest and goes to handleSignInError. The
     * defer calls create the later sources only after the earlier step completes, so they read
     * baseUrl at that moment.
     */
    private fun handleSignIn(completable: Completable, fromSso: Boolean = false): Disposable {
        return completable.subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .andThen(Completable.defer { getUserUseCase.fetchCurrentUser(baseUrl) })
            .andThen(Single.defer { getRegistrationFormUseCase.checkShowRegistrationForm(baseUrl, false) })
            .doOnError { showLoading.onNext(false) }
            .subscribe({

                // Example: a SHOW_REGISTRATION result hides loading and opens the form. Any other
                // result leaves loading shown while getInitialData runs, and that call hides it
                // when the fetch finishes.
                when (it) {
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_REGISTRATION -> {
                        showLoading.onNext(false)
                        showRegistrationFormEvents.onNext(Unit)
                    }
                    else -> {
                        getInitialData()
                    }
                }

            }, {
                handleSignInError(fromSso, true)
            })
    }

    private fun generateDisplayEventData() {
        // Either branch builds the header from the supplied event: the first thumbnail URL (null
        // if there is none), with empty strings for a missing title or date range.
        val displayEventData = if ("single" == AppType.MULTI.type || "single" == AppType.SINGLE.type) {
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

        this.displayEventData.onNext(displayEventData)
    }

    private fun updateValidationErrorsAfterInput(errorsToRemove: List<AuthFieldErrorType>) {
        // If no errors have been emitted yet, this counts as an empty list.
        val validationErrors = inputValidationErrors.value ?: listOf()

        if (validationErrors.isEmpty()) return

        // Emits only when an error is actually removed. For example, [BLANK_EMAIL_NAME,
        // BLANK_PASSWORD] with BLANK_PASSWORD removed becomes [BLANK_EMAIL_NAME]; if
        // BLANK_PASSWORD is absent, nothing is emitted.
        if (validationErrors.intersect(errorsToRemove).isEmpty()) return

        inputValidationErrors.onNext(validationErrors - errorsToRemove)
    }

    /**
     * The event header shown on the sign-in screen, built by generateDisplayEventData.
     */
    data class DisplayEventData(
        val avatarUrl: String?,
        val title: String,
        val dateRange: String
    )

    /**
     * Carries the event base URL and any email already typed to the forgot-password flow.
     */
    data class ForgotPasswordData(
        val baseUrl: String,
        val email: String
    )
}
