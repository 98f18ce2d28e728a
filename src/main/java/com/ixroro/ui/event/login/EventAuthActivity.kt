/*
 * Runs the sign-in screen for one event: it shows the event's details, takes email and password or
 * Google sign-in, and passes every user action to EventAuthViewModel. onCreate reads the search
 * item from the launching intent and hands it to the view model. It then wires the clickable text
 * links and subscribes to the view model's streams, which drive the fields, errors, loading
 * overlay, navigation and closing. Every subscription goes into one CompositeDisposable that
 * onDestroy disposes. Google sign-in results come back through onActivityResult, and registration
 * form results come back through a launcher registered when the activity is constructed.
 */
package com.ixroro.ui.event.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.EventDetailsProvider
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.getAppType
import com.ixroro.getRegistrationActivityResultLauncher
import com.ixroro.manager.GoogleSignInHelper
import com.ixroro.models.auth.SignInType
import com.ixroro.models.config.AppType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.ui.auth.AuthFieldErrorType
import com.ixroro.ui.auth.GoogleAuthButton
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.hideKeyboard
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.setTextIfChanged
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Holds no sign-in logic of its own: it copies view model state into views and turns clicks and
 * typing into view model calls.
 */
class EventAuthActivity : BaseDaggerActivity() {

    companion object {
        /**
         * The same key is written by getIntent and read back in onCreate, so both must keep using
         * this constant.
         */
        const val EXTRA = "search_item"

        /**
         * Builds the only intent shape onCreate expects, with the search item stored as a
         * parcelable extra under EXTRA.
         */
        fun getIntent(context: Context, searchItem: EventSearchItem): Intent {
            return Intent(context, EventAuthActivity::class.java).apply {
                putExtra(EXTRA, searchItem)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var eventDetailsProvider: EventDetailsProvider

    /**
     * Used for four jobs: deciding whether the Google button shows, starting sign-in, starting
     * sign-out, and consuming activity results.
     */
    @Inject
    lateinit var googleSignInHelper: GoogleSignInHelper

    /**
     * Assigned first in onCreate; the clickable spans only reach it when tapped, after onCreate
     * has finished.
     */
    private lateinit var viewModel: EventAuthViewModel

    override val analyticsScreen: Screens = Screens.EventAuth

    /**
     * Collects every Rx subscription made here, including each Google sign-in attempt, so one
     * dispose in onDestroy ends them all.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. A skipped form is handled the same as a completed
     * one.
     */
    private val registrationFormLauncher = getRegistrationActivityResultLauncher(
        registrationCompleteAction = { handleRegistrationCompleted() },
        registrationSkippedAction = { handleRegistrationCompleted() },
        registrationCancelledAction = { handleRegistrationCancelled() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(EventAuthViewModel::class.java)

        setContentView(R.layout.event_auth_activity)
        // getParcelableExtra returns null when the activity was started without EXTRA; that null
        // is passed on to the view model unchanged.
        val searchItem = intent.getParcelableExtra<EventSearchItem>(EXTRA)
        viewModel.supplyData(searchItem)

        setUpToolbar()

        setUpGoogleSsoButton()
        setUpPasswordSubtitle()
        setUpResetPassword()
        setUpUnauthorizedView()

        // View model streams are subscribed before the input and click streams, so the fields
        // already show stored values before typing is reported back.
        observeDisplayEventData()
        observeEmail()
        observePassword()
        observeShowLoading()
        observeInputValidationErrors()
        observeShowUnauthorizedErrorEvents()
        observeShowRegistrationFormEvents()
        observeMessageEvents()
        observeGoogleSignOutEvents()
        observeShowScheduleEvents()
        observeShowContactOrganizerEvents()
        observeShowForgotPasswordEvents()
        observeCloseScreenEvents()
        // The email and password flows form a loop: the view model value is written into the
        // field, and field edits go back to the view model. distinctUntilChanged, setTextIfChanged
        // and skipInitialValue together keep a written value from echoing back as new input.
        observeEmailInput()
        observePasswordInput()
        observePasswordSignInClicks()
        observeGoogleSignInClicks()
    }

    override fun onDestroy() {
        // Disposed before super so no subscription can touch views after the activity starts
        // tearing down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Google helper gets the first chance at every result; only results it reports as
        // unhandled reach the default handling.
        val activityResultHandled =
                googleSignInHelper.handleActivityResult(requestCode, resultCode, data)
        if (!activityResultHandled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The first branch shows a plain titled toolbar. The second uses a different title and adds a
     * back arrow that behaves like the system back button.
     */
    private fun setUpToolbar() {
        if ("single" == AppType.SINGLE.type) {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitleTextColor(this@EventAuthActivity.getColorCompat(R.color.black))
                setTitle(R.string.title_auth)
            }
        } else {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.title_event_sign_in)
                setTitleTextColor(this@EventAuthActivity.getColorCompat(R.color.black))
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    private fun setUpGoogleSsoButton() {
        // When Google sign-in is unavailable the button is GONE, so its throttled click stream
        // never fires.
        val isSignInAvailable = googleSignInHelper.isSignInAvailable(this, getAppType())
        val googleSignInButton = findViewById<GoogleAuthButton>(R.id.button_google_sign_in)
        googleSignInButton.visibility =
                if (isSignInAvailable) View.VISIBLE else View.GONE
    }

    /**
     * Makes characters 16 up to, but not including, 35 of the reset-password string tappable (19
     * characters); a tap asks the view model to start the forgot-password flow.
     */
    private fun setUpResetPassword() {
        val text = getString(R.string.invite_only_password_reset)
        val spannableString = SpannableString(text).apply {
            val onClickForgotPassword = object : ClickableSpan() {

                override fun onClick(textView: View) {
                    viewModel.handleForgotPassword()
                }
            }
            // Positions are fixed offsets into the string resource, so the clickable range follows
            // the text only while the wording keeps that layout.
            setSpan(onClickForgotPassword, 16, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.text_invite_only_reset).apply {
            setText(spannableString)
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Links the first 21 characters of the invite-only subtitle to the view model's
     * contact-organizer action.
     */
    private fun setUpPasswordSubtitle() {
        val text = getString(R.string.subtitle_invite_only)
        val spannableString = SpannableString(text).apply {
            val onClickContactOrganizers = object : ClickableSpan() {

                override fun onClick(textView: View) {
                    viewModel.handleContactOrganizer()
                }
            }
            setSpan(onClickContactOrganizers, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.text_subtitle_invite_only).apply {
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Builds the error text shown by showUnauthorizedEventView, which has two links: one to
     * contact organizers and one that acts like pressing back.
     */
    private fun setUpUnauthorizedView() {
        val text = getString(R.string.event_auth_sign_in_unauthorized)
        val spannableString = SpannableString(text).apply {
            val onClickContactOrganizers = object : ClickableSpan() {

                override fun onClick(textView: View) {
                    viewModel.handleContactOrganizer()
                }
            }

            val onClickBackToSearch = object : ClickableSpan() {

                override fun onClick(textView: View) {
                    onBackPressed()
                }
            }

            // The contact link starts at the first "contact" in the string and spans 27
            // characters; for example, with "contact" at index 40 it covers 40 through 66.
            val contactStart = text.indexOf("contact")
            setSpan(onClickContactOrganizers, contactStart, contactStart + 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The back link likewise covers 23 characters from the first "search".
            val searchStart = text.indexOf("search")
            setSpan(onClickBackToSearch, searchStart, searchStart + 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.text_sign_in_error).apply {
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * A blank or null avatar URL hides the image; otherwise Glide loads it into the same view,
     * tied to this activity's lifecycle.
     */
    private fun observeDisplayEventData() {
        disposables + viewModel.observeDisplayEventData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { displayEventData ->

                    if (displayEventData.avatarUrl.isNullOrBlank()) {
                        findViewById<ImageView>(R.id.image_event).visibility = View.GONE
                    } else {
                        Glide.with(this)
                            .load(displayEventData.avatarUrl)
                            .into(findViewById<ImageView>(R.id.image_event))
                    }

                    findViewById<TextView>(R.id.text_name)
                            .text = displayEventData.title
                    findViewById<TextView>(R.id.text_dates)
                            .text = displayEventData.dateRange
                }
    }

    /**
     * Pushes the view model's email into the field; distinctUntilChanged drops repeats, and
     * setTextIfChanged avoids rewriting text the user just typed.
     */
    private fun observeEmail() {
        disposables + viewModel.observeEmail()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<TextInputEditText>(R.id.input_email).setTextIfChanged(it)
                }
    }

    private fun observePassword() {
        disposables + viewModel.observePassword()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<TextInputEditText>(R.id.input_password).setTextIfChanged(it)
                }
    }

    /**
     * The progress container covers the form while the view model reports loading, and is GONE
     * otherwise.
     */
    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showLoading ->
                    findViewById<View>(R.id.progress_container).visibility = if (showLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
    }

    /**
     * Each event hides the main form and shows the linked error text.
     */
    private fun observeShowUnauthorizedErrorEvents() {
        disposables + viewModel.observeShowUnauthorizedErrorEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showUnauthorizedEventView()
                }
    }

    /**
     * Opens the registration form with forceSkip set to false; completion, skip and cancel come
     * back through registrationFormLauncher.
     */
    private fun observeShowRegistrationFormEvents() {
        disposables + viewModel.observeShowRegistrationFormEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                registrationFormLauncher.launch(
                    appNavigator.toRegistrationFormIntent(
                        context = this@EventAuthActivity,
                        forceSkip = false
                    )
                )
            }
    }

    /**
     * Each emission is the full set of current errors: a type that is absent clears its field's
     * error, so an empty set clears both fields.
     */
    private fun observeInputValidationErrors() {
        disposables + viewModel.observeInputValidationErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { authErrors ->
                    if (authErrors.contains(AuthFieldErrorType.BLANK_EMAIL_NAME)) {
                        findViewById<TextInputLayout>(R.id.container_invite_only_email).error =
                                getString(R.string.auth_blank_email_username_error)
                    } else {
                        findViewById<TextInputLayout>(R.id.container_invite_only_email).error =
                                null
                    }
                    if (authErrors.contains(AuthFieldErrorType.BLANK_PASSWORD)) {
                        findViewById<TextInputLayout>(R.id.container_invite_only_password).error =
                                getString(R.string.auth_password_blank_error)
                    } else {
                        findViewById<TextInputLayout>(R.id.container_invite_only_password).error =
                                null
                    }
                }
    }

    private fun observeMessageEvents() {
        disposables + viewModel.observeMessageEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    showLongToast(message)
                }
    }

    /**
     * Signs the Google account out of the helper when the view model asks for it.
     */
    private fun observeGoogleSignOutEvents() {
        disposables + viewModel.observeGoogleSignOutEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    googleSignInHelper.startSignOut(this)
                }
    }

    /**
     * Hides the keyboard, opens the schedule, then finishes so back does not return to sign-in.
     */
    private fun observeShowScheduleEvents() {
        disposables + viewModel.observeShowScheduleEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    currentFocus.hideKeyboard()
                    startActivity(appNavigator.toScheduleIntent(this@EventAuthActivity))
                    finish()
                }
    }

    /**
     * The URL from the view model is passed straight into the navigator's contact-organizers
     * intent.
     */
    private fun observeShowContactOrganizerEvents() {
        disposables + viewModel.observeShowContactOrganizerEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url ->
                    startActivity(appNavigator.toContactOrganizersIntent(this@EventAuthActivity, url))
                }
    }

    /**
     * Forwards the base URL and email carried by the event to the forgot-password screen.
     */
    private fun observeShowForgotPasswordEvents() {
        disposables + viewModel.observeShowForgotPasswordEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    startActivity(appNavigator.toForgotPasswordIntent(this@EventAuthActivity,
                            data.baseUrl,
                            data.email))
                }
    }

    private fun observeCloseScreenEvents() {
        disposables + viewModel.observeCloseScreenEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finish()
                }
    }

    /**
     * textChanges emits the current text when subscribed; skipInitialValue drops it, so only real
     * edits reach handleEmailInput.
     */
    private fun observeEmailInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_email).textChanges()
                .skipInitialValue()
                .subscribe {
                    viewModel.handleEmailInput(it.toString())
                }
    }

    private fun observePasswordInput() {
        disposables + findViewById<TextInputEditText>(R.id.input_password).textChanges()
                .skipInitialValue()
                .subscribe {
                    viewModel.handlePasswordInput(it.toString())
                }
    }

    /**
     * Clicks are throttled before reaching signIn, and the view model reads the email and password
     * it already holds.
     */
    private fun observePasswordSignInClicks() {
        disposables + findViewById<Button>(R.id.button_invite_sign_in)
                .throttleClicks()
                .subscribe {
                    viewModel.signIn()
                }
    }

    /**
     * Every throttled click starts a separate sign-in attempt, each with its own subscription in
     * disposables.
     */
    private fun observeGoogleSignInClicks() {
        disposables + findViewById<GoogleAuthButton>(R.id.button_google_sign_in)
                .throttleClicks()
                .subscribe {
                    observeGoogleSignInAttempt()
                }
    }

    /**
     * Shows the progress overlay when the attempt begins. A non-blank token is handed to the view
     * model for SSO sign-in and the overlay is left visible; a blank token or an error hides the
     * overlay.
     */
    private fun observeGoogleSignInAttempt() {
        disposables + googleSignInHelper.startSignIn(this)
                .doOnSubscribe {
                    findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
                }
                .subscribe({ signInData: GoogleSignInHelper.SignInData ->
                    if (signInData.token.isNotBlank()) {
                        viewModel.signInWithSso(signInType = SignInType.GOOGLE,
                                token = signInData.token,
                                email = signInData.email,
                                appId = if ("single" != AppType.GLOBAL.type) {
                                    eventDetailsProvider.eventId
                                } else {
                                    null
                                })
                    } else {
                        findViewById<View>(R.id.progress_container).visibility = View.GONE
                    }
                },
                        { error: Throwable ->
                            findViewById<View>(R.id.progress_container).visibility = View.GONE
                            showLongToast(getString(R.string.auth_google_sign_in_error))
                        })
    }

    private fun showUnauthorizedEventView() {
        // INVISIBLE keeps the form's space in the layout while the error text is shown in its
        // place.
        findViewById<ConstraintLayout>(R.id.layout_main).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.text_sign_in_error).visibility = View.VISIBLE
    }

    /**
     * Reached for both completed and skipped registration forms.
     */
    private fun handleRegistrationCompleted() {
        viewModel.handleRegistrationFormCompleted()
    }

    private fun handleRegistrationCancelled() {
        viewModel.handleRegistrationFormCancelled()
    }
}
