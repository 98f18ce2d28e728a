/*
 * Drives the sign-in and sign-up screen, showing one of three mutually exclusive states (a base
 * choice screen, an email sign-in form and an email sign-up form) and sending user input to
 * AuthenticationViewModel while rendering what it emits. Data runs in a loop: text-change and
 * click streams from the views call view model handlers, and the view model's streams, moved to
 * the main thread, update field text, validation errors, the loading overlay and which state is
 * visible. Google sign-in goes through GoogleSignInHelper, and the returned token is passed to the
 * view model's SSO methods. All Rx subscriptions are collected in one CompositeDisposable that
 * onDestroy releases. The activity finishes with an AuthenticationResult ordinal as its result
 * code, either from the view model or as skipped when back is pressed on the base state.
 */
package com.ixroro.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.R
import com.ixroro.EventDetailsProvider
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.manager.GoogleSignInHelper
import com.ixroro.models.auth.AuthenticationResult
import com.ixroro.models.auth.SignInType
import com.ixroro.models.config.AppType
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.setTextIfChanged
import com.ixroro.utils.extensions.throttleClicks
import com.ixroro.utils.extensions.hideKeyboard
import com.ixroro.appType
import com.ixroro.getRegistrationActivityResultLauncher

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Result codes handed to setResult are AuthenticationResult ordinals, so a caller must map them
 * back by ordinal, and reordering that enum changes the codes callers receive.
 */
class AuthenticationActivity : BaseDaggerActivity() {
    //region Members
    @Inject lateinit var googleSignInHelper: GoogleSignInHelper

    /**
     * Used once in onCreate to obtain the view model, so it must be injected before that call.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreate before any setUp or observe method runs. Every one of those methods
     * reads this field, so touching it earlier throws an uninitialized lateinit error.
     */
    private lateinit var viewModel: AuthenticationViewModel

    /**
     * Read only when a Google token arrives, to attach the current event id to the SSO request.
     */
    @Inject lateinit var eventDetailsProvider: EventDetailsProvider

    /**
     * Every view and view model subscription in this class is passed to this container through the
     * plus extension. onDestroy disposes it in one step, so no subscriber outlives the activity's
     * views.
     */
    private val disposables = CompositeDisposable()

    override val analyticsScreen: Screens = Screens.Auth

    /**
     * Built as a property initializer, so it exists before any registration-form event can reach
     * it. The form's three outcomes come back through the handle methods near the end of the
     * class, which forward them to the view model.
     */
    private val registrationFormLauncher: ActivityResultLauncher<Intent> =
        getRegistrationActivityResultLauncher(
            registrationCompleteAction = ::handleRegistrationFormComplete,
            registrationSkippedAction = ::handleRegistrationFormSkipped,
            registrationCancelledAction = ::handleRegistrationFormCancelled,
        )
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is obtained before the layout is set, but nothing here reads views until
        // setContentView has run.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthenticationViewModel::class.java)
        // Must come before every setUp and observe call below. They all look up views with
        // findViewById, which finds nothing until this layout is set.
        setContentView(R.layout.authentication_activity)

        // Passes the change-event flag to the view model before any of its streams are subscribed.
        setUpViewModel()
        setUpSupportText()
        setUpTermsOfService()
        setUpChangeEventsButtons()
        setUpGoogleAuth()

        // Subscribes the view model's output streams first and the view input streams after them.
        // Each observe method adds its subscription to disposables.
        observeBannerUrl()
        observeAllowSignUp()
        observeShowBase()
        observeShowSignIn()
        observeShowSignUp()
        observeSignInEmail()
        observeSignInPassword()
        observeSignUpFullName()
        observeSignUpEmail()
        observeSignUpPassword()
        observeSignInValidationErrors()
        observeSignUpValidationErrors()
        observeShowLoading()
        observeAccountExistsEvents()
        observeAuthenticationResult()
        observeResetPasswordEvents()
        observeShowRegistrationFormEvents()
        observeErrorMessageEvents()
        observeGoogleSignOutEvents()
        observeSignInOptionButtonClicks()
        observeSignUpOptionButtonClicks()
        observeSignInButtonClicks()
        observeSignUpButtonClicks()
        observeReturnToSignInClicks()
        observeReturnToSignUpClicks()
        observeForgotPasswordClicks()
        observeSupportLinkClicks()
        observeSignInSupportLinkClicks()
        observeSignUpSupportLinkClicks()
        observeSignInEmailInput()
        observeSignInPasswordInput()
        observeSignUpFullNameInput()
        observeSignUpEmailInput()
        observeSignUpPasswordInput()
        observeGoogleSignInButtonClicks()
        observeGoogleSignUpButtonClicks()
    }

    override fun onDestroy() {
        // Disposed before super so no pending emission updates views that are being torn down. A
        // CompositeDisposable disposes anything added to it afterwards straight away.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Uses group visibility as the record of which state is showing, so the show and hide methods
     * must keep the group views in step.
     */
    override fun onBackPressed() {
        // If we're on a secondary view, return to the base view....
        if (findViewById<Group>(R.id.group_sign_in).visibility == View.VISIBLE ||
            findViewById<Group>(R.id.group_sign_up).visibility == View.VISIBLE
        ) {
            // The view model answers by emitting on observeShowBase, which hides both forms. Back
            // therefore needs two presses to leave from a form.
            viewModel.handleShowBaseView()
            return
        }

        // ...otherwise return to the calling activity
        setResult(AuthenticationResult.AUTHENTICATION_SKIPPED.ordinal)
        // Only reached from the base state. The caller receives AUTHENTICATION_SKIPPED's ordinal
        // as the result code.
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper's Boolean return decides routing: when it reports false, the result goes to
        // super instead.
        if (!googleSignInHelper.handleActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }
    //endregion

    //region Set up
    private fun setUpViewModel(){
        // intent is null-checked and the extra defaults to false, so an activity started without
        // getIntent sees false.
        val allowChangeEvent: Boolean? = intent?.getBooleanExtra(ALLOW_CHANGE_EVENT, false)
        viewModel.supplyData(allowChangeEvent ?: false)
    }

    /**
     * Writes the same label to the support links of all three states, each of which is wired to
     * navigateToSupport.
     */
    private fun setUpSupportText() {
        "Get Support - 1.25.1".also {
            // The label is a literal string rather than a resource, so it is not localized.
            findViewById<TextView>(R.id.button_support_link).text = it
            findViewById<TextView>(R.id.button_support_sign_in).text = it
            findViewById<TextView>(R.id.button_support_sign_up).text = it
        }
    }

    /**
     * Turns two fixed character ranges of the terms string into links to the terms of service and
     * the privacy policy screens.
     */
    private fun setUpTermsOfService() {
        val tosClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(appNavigator.toTermsOfServiceIntent(this@AuthenticationActivity))
            }
        }

        val ppClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(appNavigator.toPrivacyPolicyIntent(this@AuthenticationActivity))
            }
        }

        val spannableString = SpannableString(getString(R.string.terms_of_service))
        // The ranges are character offsets into the resource text, end exclusive: this span covers
        // indices 13 through 28, 16 characters in all. If the string resource is edited or
        // translated, these offsets must be changed to match. setSpan throws
        // IndexOutOfBoundsException if the text is shorter than an end offset, here 62.
        spannableString.setSpan(tosClickSpan, 13, 29, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ppClickSpan, 48, 62, SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.button_terms_of_service).text = spannableString
        // Without LinkMovementMethod the ClickableSpans draw but do not react to taps.
        findViewById<TextView>(R.id.button_terms_of_service).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * All three change-event buttons (base, sign-in and sign-up states) lead to the same
     * navigateToChangeEvents.
     */
    private fun setUpChangeEventsButtons() {
        observeChangeEventsButtonClicks()
        observeSignInChangeEventsClicks()
        observeSignUpChangeEventsClicks()
    }

    private fun setUpGoogleAuth() {
        // Sets the style of the two Google buttons once. Their visibility is set later by
        // showSignInViews and showSignUp.
        findViewById<GoogleAuthButton>(R.id.button_google_sign_in).style = GoogleAuthButton.Style.SIGN_IN
        findViewById<GoogleAuthButton>(R.id.button_google_sign_up).style = GoogleAuthButton.Style.SIGN_UP
    }

    //endregion

    //region Observe methods
    private fun observeBannerUrl() {
        // Touches the backdrop only when one of AppType.MULTI or AppType.SINGLE has type "single".
        // Otherwise the image view keeps whatever the layout gives it.
        disposables + viewModel.observeBannerUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { url ->
                if ("single" == AppType.MULTI.type || "single" == AppType.SINGLE.type) {
                    // A blank or whitespace-only URL hides the backdrop instead of asking Glide to
                    // load it.
                    if (!url.isBlank()) {
                        Glide.with(this).load(url).into(findViewById<ImageView>(R.id.image_backdrop))
                        findViewById<ImageView>(R.id.image_backdrop).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.image_backdrop).visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Both this stream and showBaseScreen set the sign-up button's visibility, so whichever runs
     * last decides it.
     */
    private fun observeAllowSignUp() {
        disposables + viewModel.observeAllowSignUp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { allowSignUp ->
                findViewById<Button>(R.id.button_sign_up).visibility = if (allowSignUp) View.VISIBLE else View.GONE
            }
    }

    /**
     * Each emission fully replaces the visible state. See showBaseScreen, showSignInViews and
     * showSignUp, each of which hides the other two states first.
     */
    private fun observeShowBase() {
        disposables + viewModel.observeShowBase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewData -> showBaseScreen(viewData = viewData) }
    }

    private fun observeShowSignIn() {
        disposables + viewModel.observeShowSignIn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewData -> showSignInViews(viewData = viewData) }
    }

    private fun observeShowSignUp() {
        disposables + viewModel.observeShowSignUp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewData -> showSignUp(viewData = viewData) }
    }

    /**
     * The model-to-view half of a two-way binding. Typing calls signInEmailInput through
     * observeSignInEmailInput, and echoed values come back here. distinctUntilChanged drops a
     * value equal to the previous one before it reaches the field.
     */
    private fun observeSignInEmail() {
        disposables + viewModel.observeSignInEmail()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { email ->
                findViewById<TextInputEditText>(R.id.input_sign_in_email).setTextIfChanged(email)
            }
    }

    private fun observeSignInPassword() {
        disposables + viewModel.observeSignInPassword()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { password ->
                findViewById<TextInputEditText>(R.id.input_sign_in_password).setTextIfChanged(password)
            }
    }

    private fun observeSignUpFullName() {
        disposables + viewModel.observeSignUpFullName()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fullName ->
                findViewById<TextInputEditText>(R.id.input_sign_up_name).setTextIfChanged(fullName)
            }
    }

    private fun observeSignUpEmail() {
        disposables + viewModel.observeSignUpEmail()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { email ->
                findViewById<TextInputEditText>(R.id.input_sign_up_email).setTextIfChanged(email)
            }
    }

    private fun observeSignUpPassword() {
        disposables + viewModel.observeSignUpPassword()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { password ->
                findViewById<TextInputEditText>(R.id.input_sign_up_password).setTextIfChanged(password)
            }
    }

    /**
     * Each emission is the complete error state. An error type missing from the list clears that
     * field's message, so an empty list clears both fields.
     */
    private fun observeSignInValidationErrors() {
        disposables + viewModel.observeSignInValidationErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorList ->
                if (errorList.contains(AuthFieldErrorType.BLANK_EMAIL_NAME)) {
                    findViewById<TextInputLayout>(R.id.container_sign_in_email)
                        .error = getString(R.string.auth_blank_email_username_error)
                } else {
                    findViewById<TextInputLayout>(R.id.container_sign_in_email).error = null
                }

                if (errorList.contains(AuthFieldErrorType.BLANK_PASSWORD)) {
                    findViewById<TextInputLayout>(R.id.container_sign_in_password).error =
                        getString(R.string.auth_password_blank_error)
                } else {
                    findViewById<TextInputLayout>(R.id.container_sign_in_password).error = null
                }
            }
    }

    /**
     * Same full-state rule as sign-in: each emission sets or clears all three sign-up fields.
     */
    private fun observeSignUpValidationErrors() {
        disposables + viewModel.observeSignUpValidationErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorList ->
                if (errorList.contains(AuthFieldErrorType.BLANK_NAME)) {
                    findViewById<TextInputLayout>(R.id.container_sign_up_name).error =
                        getString(R.string.auth_name_blank_error)
                } else {
                    findViewById<TextInputLayout>(R.id.container_sign_up_name).error = null
                }

                // BLANK_EMAIL takes precedence. A list holding both BLANK_EMAIL and INVALID_EMAIL
                // shows only the blank-email message.
                if (errorList.contains(AuthFieldErrorType.BLANK_EMAIL)) {
                    findViewById<TextInputLayout>(R.id.container_sign_up_email).error =
                        getString(R.string.auth_blank_email_error)
                } else if (errorList.contains(AuthFieldErrorType.INVALID_EMAIL)) {
                    findViewById<TextInputLayout>(R.id.container_sign_up_email).error =
                        getString(R.string.auth_invalid_email_error)
                } else {
                    findViewById<TextInputLayout>(R.id.container_sign_up_email).error = null
                }

                if (errorList.contains(AuthFieldErrorType.BLANK_PASSWORD)) {
                    findViewById<TextInputLayout>(R.id.container_sign_up_password).error =
                        getString(R.string.auth_password_blank_error)
                } else {
                    findViewById<TextInputLayout>(R.id.container_sign_up_password).error = null
                }
            }
    }

    /**
     * The single overlay shared with the Google flow and with the error dialog, both of which also
     * set its visibility directly.
     */
    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { findViewById<View>(R.id.progress_container).visibility = if (it) View.VISIBLE else View.GONE }
    }

    /**
     * The emitted value is ignored. Each event builds a new dialog, so two events in a row stack
     * two dialogs.
     */
    private fun observeAccountExistsEvents() {
        disposables + viewModel.observeAccountExistsEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                MaterialAlertDialogBuilder(this@AuthenticationActivity)
                    .setMessage("You already have an account with this email. Sign in here or reset your password.")
                    .setPositiveButton("Sign In") { dialogInterface, _ ->
                        viewModel.handleSignInFromAccountExists()
                        // The view model is told of the choice before the dialog closes, and each
                        // button closes the dialog by itself.
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton("Reset Password") { dialogInterface, _ ->
                        viewModel.handleResetPasswordFromAccountExists()
                        dialogInterface.dismiss()
                    }
                    .create().show()
            }
    }

    /**
     * A terminal event. Each emission sets the activity result and finishes the screen.
     */
    private fun observeAuthenticationResult() {
        disposables + viewModel.observeAuthenticationResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                currentFocus.hideKeyboard()
                // The enum ordinal becomes the result code, matching the skipped code set in
                // onBackPressed.
                setResult(result.ordinal)
                this@AuthenticationActivity.finish()
            }
    }

    /**
     * Opens the forgot-password screen with an empty base URL and the email the view model emits,
     * for example after "Reset Password" in the account-exists dialog.
     */
    private fun observeResetPasswordEvents() {
        disposables + viewModel.observeResetPasswordEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { email ->
                startActivity(appNavigator.toForgotPasswordIntent(this, "", email))
            }
    }

    /**
     * The emitted value is ignored. Each event launches the registration form through
     * registrationFormLauncher, passing true to the navigator.
     */
    private fun observeShowRegistrationFormEvents() {
        disposables + viewModel.observeShowRegistrationFormEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { registrationFormLauncher.launch(appNavigator.toRegistrationFormIntent(this, true)) }
    }

    private fun observeErrorMessageEvents() {
        disposables + viewModel.observeErrorMessageEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorMessage ->
                displayErrorMessage(errorMessage)
            }
    }

    /**
     * Sign-out is left to the helper, which receives this activity.
     */
    private fun observeGoogleSignOutEvents() {
        disposables + viewModel.observeGoogleSignOutEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { googleSignInHelper.startSignOut(this@AuthenticationActivity) }
    }

    /**
     * Click streams call the view model rather than changing views here. Visibility changes only
     * when the view model emits on its show streams.
     */
    private fun observeSignInOptionButtonClicks() {
        disposables + findViewById<Button>(R.id.button_sign_in).throttleClicks()
            .subscribe { viewModel.handleShowSignInView() }
    }

    private fun observeSignUpOptionButtonClicks() {
        disposables + findViewById<Button>(R.id.button_sign_up).throttleClicks()
            .subscribe { viewModel.handleShowSignUpView() }
    }

    private fun observeChangeEventsButtonClicks() {
        disposables + findViewById<Button>(R.id.button_change_events).throttleClicks()
            .subscribe { _ -> navigateToChangeEvents() }
    }

    /**
     * Sends no field values. The view model uses the text it has received through the input
     * observers.
     */
    private fun observeSignInButtonClicks() {
        disposables + findViewById<Button>(R.id.button_sign_in_action).throttleClicks()
            .subscribe { viewModel.signIn() }
    }

    private fun observeSignUpButtonClicks() {
        disposables + findViewById<Button>(R.id.button_sign_up_action).throttleClicks()
            .subscribe { viewModel.signUp() }
    }

    private fun observeReturnToSignInClicks() {
        disposables + findViewById<TextView>(R.id.button_return_to_sign_in).throttleClicks()
            .subscribe { viewModel.handleShowSignInView() }
    }

    private fun observeReturnToSignUpClicks() {
        disposables + findViewById<TextView>(R.id.button_return_to_sign_up).throttleClicks()
            .subscribe { viewModel.handleShowSignUpView() }
    }

    /**
     * Opens the forgot-password screen directly, without the view model, prefilled from the
     * sign-in email field.
     */
    private fun observeForgotPasswordClicks() {
        disposables + findViewById<TextView>(R.id.button_forgot_password).throttleClicks()
            .subscribe {
                this.startActivity(
                    appNavigator.toForgotPasswordIntent(
                        context = this,
                        baseUrl = "",
                        email = findViewById<TextInputEditText>(R.id.input_sign_in_email)?.text?.trim()?.toString() ?: ""
                    )
                )
            }
    }

    /**
     * Sign-in and sign-up state counterparts of the base change-events button, registered from
     * setUpChangeEventsButtons.
     */
    private fun observeSignInChangeEventsClicks() {
        disposables + findViewById<TextView>(R.id.button_change_events_sign_in).throttleClicks()
            .subscribe { navigateToChangeEvents() }
    }

    private fun observeSignUpChangeEventsClicks() {
        disposables + findViewById<TextView>(R.id.button_change_events_sign_up).throttleClicks()
            .subscribe { navigateToChangeEvents() }
    }

    private fun observeSupportLinkClicks() {
        disposables + findViewById<TextView>(R.id.button_support_link).throttleClicks()
            .subscribe { navigateToSupport() }
    }

    private fun observeSignInSupportLinkClicks() {
        disposables + findViewById<TextView>(R.id.button_support_sign_in).throttleClicks()
            .subscribe { navigateToSupport() }
    }

    private fun observeSignUpSupportLinkClicks() {
        disposables + findViewById<TextView>(R.id.button_support_sign_up).throttleClicks()
            .subscribe { navigateToSupport() }
    }

    /**
     * skipInitialValue keeps the field's current text from being sent when subscribing. Only real
     * edits reach the view model, and each one is sent as a String.
     */
    private fun observeSignInEmailInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_sign_in_email).textChanges()
            .skipInitialValue()
            .subscribe { viewModel.signInEmailInput(it.toString()) }
    }

    private fun observeSignInPasswordInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_sign_in_password).textChanges()
            .skipInitialValue()
            .subscribe { viewModel.signInPasswordInput(it.toString()) }
    }

    private fun observeSignUpFullNameInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_sign_up_name).textChanges()
            .skipInitialValue()
            .subscribe { viewModel.signUpFullNameInput(it.toString()) }
    }

    private fun observeSignUpEmailInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_sign_up_email).textChanges()
            .skipInitialValue()
            .subscribe { viewModel.signUpEmailInput(it.toString()) }
    }

    private fun observeSignUpPasswordInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_sign_up_password).textChanges()
            .skipInitialValue()
            .subscribe { viewModel.signUpPasswordInput(it.toString()) }
    }

    /**
     * true selects the sign-in SSO call and the sign-in error text in observeGoogleAuthAttempt.
     * The sign-up button passes false.
     */
    private fun observeGoogleSignInButtonClicks() {
        disposables + findViewById<GoogleAuthButton>(R.id.button_google_sign_in).throttleClicks()
            .subscribe { observeGoogleAuthAttempt(true) }
    }

    private fun observeGoogleSignUpButtonClicks() {
        disposables + findViewById<GoogleAuthButton>(R.id.button_google_sign_up).throttleClicks()
            .subscribe { observeGoogleAuthAttempt(false) }
    }
    //endregion

    //region Logic
    private fun observeGoogleAuthAttempt(isSignInFlow: Boolean) {
        // Each click adds a new sign-in subscription to disposables. The overlay appears as soon
        // as the subscription starts, before the helper returns anything.
        disposables + googleSignInHelper.startSignIn(this)
            .doOnSubscribe { findViewById<View>(R.id.progress_container).visibility = View.VISIBLE }
            .subscribe({ signInData ->
                if (signInData.token.isNotBlank()) {
                    // Only a non-blank token goes on to the view model. In that case the overlay
                    // stays visible, and later view model loading state or an error dialog hides
                    // it.
                    val signInType = SignInType.GOOGLE
                    val token = signInData.token
                    val email = signInData.email
                    // The event id is sent only when AppType.GLOBAL's type differs from "single".
                    // Otherwise the SSO call receives null.
                    val eventId: String? = if (AppType.GLOBAL.type != "single") eventDetailsProvider.eventId else null
                    if (isSignInFlow) {
                        viewModel.signInWithSso(signInType, token, email, eventId)
                    } else {
                        viewModel.signUpWithSso(signInType, token, email, eventId)
                    }
                } else {
                    // A blank token ends the attempt quietly: the overlay is hidden and no message
                    // is shown.
                    findViewById<View>(R.id.progress_container).visibility = View.GONE
                }
            },{
                // Failure hides the overlay, logs the error and shows a flow-specific message. The
                // dialog's button hides the overlay again.
                findViewById<View>(R.id.progress_container).visibility = View.GONE
                Logger.logError(it)
                if (isSignInFlow) {
                    displayErrorMessage(getString(R.string.auth_google_sign_in_error))
                } else {
                    displayErrorMessage(getString(R.string.auth_google_sign_up_error))
                }
            })
    }

    /**
     * Each show method hides the two other states before showing its own, which keeps group_base,
     * group_sign_in and group_sign_up mutually exclusive, the rule onBackPressed depends on.
     */
    private fun showBaseScreen(viewData: AuthenticationViewModel.ViewActionData) {
        hideSignInViews()
        hideSignUp()

        // The change-event and sign-up buttons follow the flags in viewData. The header uses the
        // same string as the sign-up state.
        findViewById<Group>(R.id.group_base).visibility = View.VISIBLE
        findViewById<Button>(R.id.button_change_events).visibility =
            if (viewData.allowChangeEvent) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.button_sign_up).visibility =
            if (!viewData.allowSignUp) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.text_header).setText(R.string.sign_up_header)
    }

    /**
     * Besides the group, it hides the two buttons whose visibility showBaseScreen sets one by one.
     */
    private fun hideBaseScreen() {
        findViewById<Group>(R.id.group_base).visibility = View.GONE
        findViewById<Button>(R.id.button_change_events).visibility = View.GONE
        findViewById<Button>(R.id.button_sign_up).visibility = View.GONE
    }

    /**
     * The Google button appears only when the helper reports sign-in as available for this
     * appType. It is hidden whenever the state changes.
     */
    private fun showSignInViews(viewData: AuthenticationViewModel.ViewActionData) {
        hideBaseScreen()
        hideSignUp()

        findViewById<Group>(R.id.group_sign_in).visibility = View.VISIBLE
        findViewById<GoogleAuthButton>(R.id.button_google_sign_in).visibility = if (googleSignInHelper.isSignInAvailable(this, appType)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.button_change_events_sign_in).visibility =
            if (viewData.allowChangeEvent) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.button_return_to_sign_up).visibility =
            if (!viewData.allowSignUp) View.GONE else View.VISIBLE
        // The only state that uses the auth header string.
        findViewById<TextView>(R.id.text_header).setText(R.string.auth_header)
    }

    /**
     * Hides each view that showSignInViews shows, so leaving this state leaves none of them
     * visible.
     */
    private fun hideSignInViews() {

        findViewById<Group>(R.id.group_sign_in).visibility = View.GONE
        findViewById<GoogleAuthButton>(R.id.button_google_sign_in).visibility = View.GONE
        findViewById<TextView>(R.id.button_change_events_sign_in).visibility = View.GONE
        findViewById<TextView>(R.id.button_return_to_sign_up).visibility = View.GONE
    }

    /**
     * Unlike the sign-in state, there is no return-to-sign-in toggle here. allowSignUp is not
     * read.
     */
    private fun showSignUp(viewData: AuthenticationViewModel.ViewActionData) {
        hideBaseScreen()
        hideSignInViews()

        findViewById<Group>(R.id.group_sign_up).visibility = View.VISIBLE
        findViewById<GoogleAuthButton>(R.id.button_google_sign_up).visibility = if (googleSignInHelper.isSignInAvailable(this, appType)) View.VISIBLE else View.GONE
        // Follows the same flag as the base and sign-in change-event buttons.
        findViewById<TextView>(R.id.button_change_events_sign_up).visibility =
            if (!viewData.allowChangeEvent) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.text_header).setText(R.string.sign_up_header)
    }

    /**
     * Mirrors what showSignUp makes visible.
     */
    private fun hideSignUp() {
        findViewById<Group>(R.id.group_sign_up).visibility = View.GONE
        findViewById<GoogleAuthButton>(R.id.button_google_sign_up).visibility = View.GONE
        findViewById<TextView>(R.id.button_change_events_sign_up).visibility = View.GONE
    }

    /**
     * Shared by view model errors and the Google failure path. Confirming the dialog also hides
     * the loading overlay, so a failure does not leave the screen blocked.
     */
    private fun displayErrorMessage(message: String) {
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(
                R.string.dialog_positive_button
            ) { dialogInterface, _ ->
                findViewById<View>(R.id.progress_container).visibility = View.GONE
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Uses this activity's appType to choose the navigator's event-discovery or event-search
     * intent.
     */
    private fun navigateToChangeEvents() {
        startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(this, appType))
    }

    private fun navigateToSupport() {
        startActivity(appNavigator.toSupportIntent(this))
    }

    /**
     * Targets of registrationFormLauncher. Each forwards one form outcome to the matching view
     * model handler.
     */
    private fun handleRegistrationFormComplete() = viewModel.handleRegistrationFormCompleted()

    private fun handleRegistrationFormSkipped() = viewModel.handleRegistrationFormSkipped()

    private fun handleRegistrationFormCancelled() = viewModel.handleRegistrationFormCancelled()
    //endregion

    companion object {
        //region Navigation Params
        private const val ALLOW_CHANGE_EVENT = "AllowChangeEvent"
        //endregion

        //region Navigation
        fun getIntent(context: Context, allowChangeEvent: Boolean): Intent {
            // The only builder that sets the ALLOW_CHANGE_EVENT extra, which setUpViewModel reads
            // with a default of false.
            return Intent(context, AuthenticationActivity::class.java).apply {
                putExtra(ALLOW_CHANGE_EVENT, allowChangeEvent)
            }
        }
        //endregion
    }
}
