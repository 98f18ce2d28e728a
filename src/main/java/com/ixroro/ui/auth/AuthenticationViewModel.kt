/*
 * Drives an authentication screen. Form values, validation errors, loading state and view requests
 * live in BehaviorSubjects so that a new subscriber gets the latest value, while one-off outcomes
 * go through PublishSubjects. Each subject is exposed only as a read-only Observable. supplyData
 * loads the event config and then asks for the base view. Every sign-in path validates its input,
 * then runs the account call, fetches the current user and checks whether a registration form is
 * needed. The result is either a registration-form event or an initial data fetch that ends in an
 * authentication result, and any failure passes through handleSignInSignUpError. Subscriptions are
 * handed to uiComposite, which is disposed in onCleared.
 */
package com.ixroro.ui.auth

import androidx.lifecycle.ViewModel
import com.ixroro.appType
import com.ixroro.models.auth.AuthenticationResult
import com.ixroro.models.auth.SignInType
import com.ixroro.models.config.AppType
import com.ixroro.models.config.EventConfig
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.registration.GetRegistrationFormUseCase
import com.ixroro.repositories.user.GetUserUseCase
import com.ixroro.repositories.user.ModifyUserUseCase
import com.ixroro.utils.extensions.plus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AuthenticationViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val prefManager: PrefManager,
    private val analyticsManager: BaseAnalyticsRecorder,
    private val authenticationResponseHandler: AuthenticationResponseHandler,
    private val authInputValidator: AuthInputValidator,
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val modifyUserUseCase: ModifyUserUseCase,
    private val getRegistrationFormUseCase: GetRegistrationFormUseCase
) : ViewModel() {

    /**
     * Set only by a successful config load in supplyData. Until then allowSignUp has no value, so
     * getViewActionData treats sign-up as not allowed.
     */
    private val bannerUrl: BehaviorSubject<String> = BehaviorSubject.create()
    private val allowSignUp: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * These hold which view the screen should show. Because they are BehaviorSubjects, a screen
     * that subscribes late still gets the last request.
     */
    private val showBase: BehaviorSubject<ViewActionData> = BehaviorSubject.create()
    private val showSignIn: BehaviorSubject<ViewActionData> = BehaviorSubject.create()
    private val showSignUp: BehaviorSubject<ViewActionData> = BehaviorSubject.create()

    /**
     * Written by the input handlers. signUp also writes the sign-in fields so that it can reuse
     * signIn afterwards.
     */
    private val signInEmail: BehaviorSubject<String> = BehaviorSubject.create()
    private val signInPassword: BehaviorSubject<String> = BehaviorSubject.create()

    private val signUpFullName: BehaviorSubject<String> = BehaviorSubject.create()
    private val signUpEmail: BehaviorSubject<String> = BehaviorSubject.create()
    private val signUpPassword: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Filled by signIn and signUp when validation fails. The matching update methods shrink these
     * lists as the user types.
     */
    private val signInValidationErrors: BehaviorSubject<List<AuthFieldErrorType>> = BehaviorSubject.create()
    private val signUpValidationErrors: BehaviorSubject<List<AuthFieldErrorType>> = BehaviorSubject.create()

    /**
     * Stored by supplyData. getViewActionData only honours it when appType is not AppType.SINGLE.
     */
    private var allowChangeEvent: Boolean = false

    /**
     * Set to true when a network flow starts. It is set to false by getInitialData or by
     * handleSignInSignUpError.
     */
    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * PublishSubjects deliver only to current subscribers and replay nothing, so events sent while
     * no screen is subscribed are lost.
     */
    private val accountExistsEvents: PublishSubject<Unit> = PublishSubject.create()
    private val authenticationResult: PublishSubject<AuthenticationResult> = PublishSubject.create()
    private val resetPasswordEvents: PublishSubject<String> = PublishSubject.create()
    private val showRegistrationFormEvents: PublishSubject<Unit> = PublishSubject.create()
    private val errorMessageEvents: PublishSubject<String> = PublishSubject.create()
    private val googleSignOutEvents: PublishSubject<Unit> = PublishSubject.create()

    private lateinit var eventConfig: EventConfig

    private val uiComposite = CompositeDisposable()

    override fun onCleared() {
        uiComposite.dispose()
        super.onCleared()
    }

    data class ViewActionData(
        val allowSignUp: Boolean,
        val allowChangeEvent: Boolean
    )

    /**
     * hide() hands out a plain Observable, so callers cannot cast it back to a subject and push
     * values into it.
     */
    fun observeBannerUrl(): Observable<String> = bannerUrl.hide()
    fun observeAllowSignUp(): Observable<Boolean> = allowSignUp.hide()

    fun observeShowBase(): Observable<ViewActionData> = showBase.hide()
    fun observeShowSignIn(): Observable<ViewActionData> = showSignIn.hide()
    fun observeShowSignUp(): Observable<ViewActionData> = showSignUp.hide()

    fun observeSignInEmail(): Observable<String> = signInEmail.hide()
    fun observeSignInPassword(): Observable<String> = signInPassword.hide()

    fun observeSignUpFullName(): Observable<String> = signUpFullName.hide()
    fun observeSignUpEmail(): Observable<String> = signUpEmail.hide()
    fun observeSignUpPassword(): Observable<String> = signUpPassword.hide()

    fun observeSignInValidationErrors(): Observable<List<AuthFieldErrorType>> = signInValidationErrors.hide()
    fun observeSignUpValidationErrors(): Observable<List<AuthFieldErrorType>> = signUpValidationErrors.hide()

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()

    fun observeAccountExistsEvents(): Observable<Unit> = accountExistsEvents.hide()
    fun observeAuthenticationResult(): Observable<AuthenticationResult> = authenticationResult.hide()
    fun observeResetPasswordEvents(): Observable<String> = resetPasswordEvents.hide()
    fun observeShowRegistrationFormEvents(): Observable<Unit> = showRegistrationFormEvents.hide()
    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()
    fun observeGoogleSignOutEvents(): Observable<Unit> = googleSignOutEvents.hide()

    /**
     * Must be called before any SSO action, because it sets eventConfig. Errors from the config
     * load are reported as a message, and the banner, sign-up flag and base view are not emitted.
     */
    fun supplyData(allowChangeEvent: Boolean) {
        // Stored before the config request starts, so any view data built later already uses it.
        this.allowChangeEvent = allowChangeEvent

        uiComposite.plus(
            getEventConfigUseCase.getEventConfigForCurrentEvent()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { config ->
                        eventConfig = config
                        // allowSignUp must be emitted before handleShowBaseView, because
                        // getViewActionData reads allowSignUp.value when it builds the data for
                        // the base view.
                        bannerUrl.onNext(config.bannerUrl)
                        allowSignUp.onNext(config.eventPrivacy.allowSignUp)

                        handleShowBaseView()
                    },
                    { error ->
                        errorMessageEvents.onNext(error.message ?: "")
                    }
                )
        )
    }

    fun signIn() {
        // A missing value becomes an empty string, so the validator reports it as blank and never
        // sees null.
        val email = signInEmail.value ?: ""
        val password = signInPassword.value ?: ""

        val validationErrors = mutableListOf<AuthFieldErrorType>()
        // Sign-in accepts an email or a name, while sign-up uses the stricter validateEmail.
        val emailValidationError = authInputValidator.validateEmailOrName(email)
        val passwordValidationError = authInputValidator.validatePassword(password)

        emailValidationError?.let { validationErrors.add(it) }
        passwordValidationError?.let { validationErrors.add(it) }

        // For example, if both fields are empty, both errors are emitted together and no network
        // call is made.
        if (validationErrors.isNotEmpty()) {
            signInValidationErrors.onNext(validationErrors)
            return
        }

        // Analytics record "start" when the chain is subscribed and "complete" only if the account
        // call finishes without error.
        uiComposite.plus(
            handleSignInFlow(
                accountManager.signIn(email, password)
                    .doOnSubscribe { analyticsManager.recordSignInEvent(SignInType.EMAIL, "start") }
                    .doOnComplete { analyticsManager.recordSignInEvent(SignInType.EMAIL, "complete") },
                false
            )
        )
    }

    /**
     * Reads eventConfig, which is lateinit and only set once supplyData's config load succeeds.
     * Calling this earlier reports an error and ends the SSO session. The analytics calls record
     * GOOGLE whatever signInType is passed in.
     */
    fun signInWithSso(signInType: SignInType, token: String, email: String, appId: String?) {
        if (!::eventConfig.isInitialized) return handleSignInSignUpError(IllegalStateException("Event config not loaded"), true, true)
        uiComposite.plus(
            handleSignInFlow(
                accountManager.signInWithSso(signInType, token, email, appId, eventConfig.eventId)
                    .doOnSubscribe { analyticsManager.recordSignInEvent(SignInType.GOOGLE, "start") }
                    .doOnComplete { analyticsManager.recordSignInEvent(SignInType.GOOGLE, "complete") },
                true
            )
        )
    }

    fun signUp() {
        val fullName = signUpFullName.value ?: ""
        val email = signUpEmail.value ?: ""
        val password = signUpPassword.value ?: ""

        val validationErrors = mutableListOf<AuthFieldErrorType>()
        val fullNameValidationError = authInputValidator.validateName(fullName)
        val emailValidationError = authInputValidator.validateEmail(email)
        val passwordValidationError = authInputValidator.validatePassword(password)

        fullNameValidationError?.let { validationErrors.add(it) }
        emailValidationError?.let { validationErrors.add(it) }
        passwordValidationError?.let { validationErrors.add(it) }

        if (validationErrors.isNotEmpty()) {
            signUpValidationErrors.onNext(validationErrors)
            return
        }

        // The loading state is raised here, before the sign-up call. This call has no subscribeOn,
        // unlike the other flows.
        showLoading.onNext(true)

        uiComposite.plus(
            accountManager.signUp(fullName, email, password)
                .subscribe({
                    // The new credentials are copied into the sign-in fields because signIn reads
                    // only those subjects. signIn then validates them again with its own rules
                    // before signing in.
                    signInEmail.onNext(email)
                    signInPassword.onNext(password)

                    signIn()
                }, { error ->
                    handleSignInSignUpError(error, false, false)
                })
        )
    }

    /**
     * Runs the same accountManager.signInWithSso call and guard as signInWithSso, but records no
     * analytics.
     */
    fun signUpWithSso(signInType: SignInType, token: String, email: String, appId: String?) {
        if (!::eventConfig.isInitialized) return handleSignInSignUpError(IllegalStateException("Event config not loaded"), true, true)
        uiComposite.plus(
            handleSignInFlow(
                accountManager.signInWithSso(signInType, token, email, appId, eventConfig.eventId),
                true
            )
        )
    }

    fun signInEmailInput(email: String) {
        signInEmail.onNext(email)
        // Typing clears only a blank-field error. Any other error for this field stays until
        // signIn runs again.
        updateSignInValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_EMAIL_NAME))
    }

    fun signInPasswordInput(password: String) {
        signInPassword.onNext(password)
        updateSignInValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_PASSWORD))
    }

    fun signUpFullNameInput(fullName: String) {
        signUpFullName.onNext(fullName)
        updateSignUpValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_NAME))
    }

    fun signUpEmailInput(email: String) {
        signUpEmail.onNext(email)
        // Typing in the email field clears both the blank and the invalid email errors, even if
        // the new text is still invalid.
        updateSignUpValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_EMAIL, AuthFieldErrorType.INVALID_EMAIL))
    }

    fun signUpPasswordInput(password: String) {
        signUpPassword.onNext(password)
        updateSignUpValidationErrorsAfterInput(listOf(AuthFieldErrorType.BLANK_PASSWORD))
    }

    fun handleShowBaseView() {
        appType
        showBase.onNext(getViewActionData())
    }

    fun handleShowSignInView() {
        showSignIn.onNext(getViewActionData())
    }

    fun handleShowSignUpView() {
        showSignUp.onNext(getViewActionData())
    }

    /**
     * Moves the email from the sign-up form to the sign-in form, so the user does not retype it.
     */
    fun handleSignInFromAccountExists() {
        signInEmail.onNext(signUpEmail.value ?: "")
        handleShowSignInView()
    }

    fun handleResetPasswordFromAccountExists() {
        resetPasswordEvents.onNext(signUpEmail.value ?: "")
    }

    /**
     * A completed registration form goes through the same initial data fetch, but reports
     * REGISTRATION_COMPLETE.
     */
    fun handleRegistrationFormCompleted() {
        getInitialData(true)
    }

    /**
     * With a null error the handler only cleans up: it deletes the current user, signs out of
     * Google and stops loading. It shows no message, and the result is emitted afterwards.
     */
    fun handleRegistrationFormSkipped() {
        handleSignInSignUpError(null, true, true)
        authenticationResult.onNext(AuthenticationResult.REGISTRATION_SKIPPED)
    }

    fun handleRegistrationFormCancelled() {
        handleSignInSignUpError(null, true, true)
        authenticationResult.onNext(AuthenticationResult.REGISTRATION_CANCELED)
    }

    /**
     * For example, if allowChangeEvent is true and appType is SINGLE, the result is false.
     * allowSignUp is false until the config has loaded.
     */
    private fun getViewActionData(): ViewActionData {
        return ViewActionData(
            allowSignUp = allowSignUp.value == true,
            allowChangeEvent = appType != AppType.SINGLE && allowChangeEvent
        )
    }

    /**
     * Clearing prefManager.lastUpdateTime in doOnSubscribe happens before the fetch begins, so the
     * data is fetched as though it had never been updated.
     */
    private fun getInitialData(fromRegistration: Boolean) {
        uiComposite.plus(
            fetchEventDataUseCase.fetchInitialEventData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Reset the last update time so the event data is treated as not yet updated
                    prefManager.lastUpdateTime = 0L
                }
                .doOnEvent {
                    // doOnEvent runs on both completion and error, so the loading state is cleared
                    // either way.
                    showLoading.onNext(false)
                }
                .subscribe({
                    authenticationResult.onNext(
                        if (fromRegistration) AuthenticationResult.REGISTRATION_COMPLETE
                        else AuthenticationResult.AUTHENTICATION_COMPLETE
                    )
                }, { error ->
                    errorMessageEvents.onNext(error.message ?: "")
                })
        )
    }

    /**
     * Called for every failed sign-in or sign-up and for a skipped or cancelled registration. The
     * current user is deleted with both outcomes ignored, so a failed delete is never reported.
     */
    private fun handleSignInSignUpError(error: Throwable?, fromSignIn: Boolean, fromSso: Boolean) {
        uiComposite.plus(
            modifyUserUseCase.deleteCurrentUser()
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )

        // Only SSO callers ask for a Google sign-out.
        if (fromSso) {
            googleSignOutEvents.onNext(Unit)
        }
        showLoading.onNext(false)

        if (error == null) return

        // An account-exists error opens the account-exists path through its own event. Any other
        // error becomes a message worded for sign-in or sign-up, depending on fromSignIn.
        if (authenticationResponseHandler.isAccountExistsError(error)) {
            accountExistsEvents.onNext(Unit)
        } else {
            val message = authenticationResponseHandler.getErrorMessage(error, fromSignIn)
            errorMessageEvents.onNext(message)
        }
    }

    /**
     * Emits only when the current list shares an entry with errorsToRemove, so unrelated typing
     * does not re-emit an unchanged list. For example, [BLANK_EMAIL_NAME, BLANK_PASSWORD] with
     * BLANK_EMAIL_NAME removed becomes [BLANK_PASSWORD].
     */
    private fun updateSignInValidationErrorsAfterInput(errorsToRemove: List<AuthFieldErrorType>) {
        val validationErrorsCurrent = signInValidationErrors.value ?: listOf()

        if (validationErrorsCurrent.isNotEmpty()) {
            if (validationErrorsCurrent.intersect(errorsToRemove).isNotEmpty()) {
                signInValidationErrors.onNext(
                    validationErrorsCurrent.minus(errorsToRemove)
                )
            }
        }
    }

    /**
     * Works the same way for the sign-up errors. An empty or missing list is left alone.
     */
    private fun updateSignUpValidationErrorsAfterInput(errorsToRemove: List<AuthFieldErrorType>) {
        val validationErrorsCurrent = signUpValidationErrors.value ?: listOf()

        if (validationErrorsCurrent.isNotEmpty()) {
            if (validationErrorsCurrent.intersect(errorsToRemove).isNotEmpty()) {
                signUpValidationErrors.onNext(
                    validationErrorsCurrent.minus(errorsToRemove)
                )
            }
        }
    }

    /**
     * Steps run in this order: account call, current-user fetch, registration check. The defer
     * builds the user fetch only once the account call has completed. checkShowRegistrationForm()
     * is an ordinary argument, so it is called when handleSignInFlow runs, even though it is
     * subscribed only after the earlier steps finish.
     */
    private fun handleSignInFlow(completable: Completable, fromSso: Boolean): Disposable {
        return completable
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Loading is raised on subscription, so every sign-in path shows progress before
                // any network work.
                showLoading.onNext(true)
            }
            .andThen(Completable.defer { getUserUseCase.fetchCurrentUser("") })
            .andThen(getRegistrationFormUseCase.checkShowRegistrationForm())
            .subscribe({ result: GetRegistrationFormUseCase.CheckRegistrationResult? ->
                when (result) {
                    // The view is told to show the registration form. The flow continues through
                    // the handleRegistrationForm methods.
                    GetRegistrationFormUseCase.CheckRegistrationResult.SHOW_REGISTRATION -> {
                        showRegistrationFormEvents.onNext(Unit)
                    }
                    GetRegistrationFormUseCase.CheckRegistrationResult.NOT_REQUIRED -> {
                        // No registration is needed, so the flow loads initial event data and
                        // reports AUTHENTICATION_COMPLETE. Any other result, including null, does
                        // nothing here.
                        getInitialData(false)
                    }
                    else -> {}
                }
            }, { error ->
                handleSignInSignUpError(error, true, fromSso)
            })
    }
}
