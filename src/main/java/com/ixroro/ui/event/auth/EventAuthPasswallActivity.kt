/*
 * Shows a password gate for an event chosen in search, with the event's picture, title and dates
 * above a password field and a sign-in button. onCreate reads the search item from the intent and
 * hands it to the view model, then subscribes to its streams, each switched to the main thread
 * before it touches a view. Typing and sign-in taps go back to the view model, whose events open
 * the authentication, registration, contact or schedule screens or close this one. Results from
 * the authentication and registration screens return to the view model through the launcher
 * callbacks. Every subscription is held in one CompositeDisposable, which onDestroy disposes.
 */
package com.ixroro.ui.event.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.getAuthenticationActivityResultLauncher
import com.ixroro.getRegistrationActivityResultLauncher
import com.ixroro.models.config.AppType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.ui.auth.AuthFieldErrorType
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
import kotlinx.android.synthetic.main.event_auth_passwall_activity.*

class EventAuthPasswallActivity : BaseDaggerActivity() {

    companion object {

        const val EXTRA = "search_item"

        /**
         * Puts the search item under EXTRA, the key onCreate reads it back from with
         * getParcelableExtra.
         */
        fun getIntent(context: Context, searchItem: EventSearchItem): Intent {
            val intent = Intent(context, EventAuthPasswallActivity::class.java)
            intent.putExtra(EXTRA, searchItem)
            return intent
        }
    }

    // The screen identity this activity supplies to its base class.
    override val analyticsScreen: Screens = Screens.EventAuth

    // Read right after super.onCreate, so it must be set by then.
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: EventAuthPasswallViewModel

    // Every subscription in this class is added here with the plus extension and is ended together
    // in onDestroy.
    private val disposables = CompositeDisposable()

    // Launchers are registered at construction, before the activity is started, as the result API
    // requires. A skipped authentication counts as a cancelled registration.
    private val authenticationResultLauncher = getAuthenticationActivityResultLauncher(
        authenticationCompleteAction = ::handleAuthAndRegistrationCompleted,
        authenticationSkippedAction = ::handleRegistrationCancelled,
        registrationCompleteAction = ::handleAuthAndRegistrationCompleted,
        registrationSkippedAction = ::handleAuthAndRegistrationCompleted,
        registrationCancelledAction = ::handleRegistrationCancelled
    )

    // Skipping registration is treated the same as finishing the form.
    private val registrationFormLauncher = getRegistrationActivityResultLauncher(
        registrationCompleteAction = ::handleRegistrationCompleted,
        registrationSkippedAction = ::handleRegistrationCompleted,
        registrationCancelledAction = ::handleRegistrationCancelled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(EventAuthPasswallViewModel::class.java)
        setContentView(R.layout.event_auth_passwall_activity)

        // The item is supplied before any of the observe methods below subscribes.
        viewModel.supplyData(intent.getParcelableExtra(EXTRA))

        setUpToolbar()
        setUpPasswallSubtitle()

        observeDisplayEventData()
        observePasswall()
        observeShowLoading()
        observeInputValidationErrors()
        observeErrorMessageEvents()
        observeShowAuthenticationEvents()
        observeShowRegistrationFormEvents()
        observeShowContactOrganizerEvents()
        observeShowScheduleEvents()
        observeCloseScreenEvents()

        observePasswallInput()
        observePasswallSignInClicks()
    }

    // Disposing before super.onDestroy stops every stream, so no callback reaches the views of a
    // destroyed activity.
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun setUpToolbar() {
        // When AppType.SINGLE's type equals "single", the toolbar gets a title and no back arrow.
        // Otherwise it also shows a back arrow that calls onBackPressed.
        if ("single" == AppType.SINGLE.type) {
            toolbar.apply {
                setTitleTextColor(getColorCompat(R.color.black))
                setTitle(R.string.title_auth)
            }
        } else {
            toolbar.apply {
                setTitle(R.string.title_event_sign_in)
                setTitleTextColor(getColorCompat(R.color.black))
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener { onBackPressed() }
            }
        }
    }

    private fun setUpPasswallSubtitle() {
        val text = SpannableString(getString(R.string.subtitle_passwall))
        // The first 21 characters of the subtitle open the organizer contact
        text.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // The view model handles the tap, and the contact screen opens from
                // observeShowContactOrganizerEvents with the URL it emits.
                viewModel.handleContactOrganizer()
            }
        }, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text_subtitle_passwall.text = text
        // A ClickableSpan gets taps only when the TextView has a LinkMovementMethod.
        text_subtitle_passwall.movementMethod = LinkMovementMethod.getInstance()
        // Zero is a transparent colour, so a tapped link shows no highlight behind it.
        text_subtitle_passwall.highlightColor = 0
    }

    private fun observeDisplayEventData() {
        disposables + viewModel.observeDisplayEventData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    if (data.avatarUrl.isNullOrBlank()) {
                        image_event.visibility = View.GONE
                    } else {
                        Glide.with(this).load(data.avatarUrl).into(image_event)
                    }
                    text_name.text = data.title
                    text_dates.text = data.dateRange
                }
    }

    // The view model's stream and the field's text changes feed each other. Dropping repeated
    // values means an echoed value does not reach the field.
    private fun observePasswall() {
        disposables +
                viewModel.observePasswall()
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { input_passwall.setTextIfChanged(it) }
    }

    private fun observeShowLoading() {
        disposables +
                viewModel.observeShowLoading()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { show ->
                            progress_container.visibility = if (show) View.VISIBLE else View.GONE
                        }
    }

    private fun observeInputValidationErrors() {
        disposables +
                viewModel.observeInputValidationErrors()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { errors ->
                            if (errors.contains(AuthFieldErrorType.BLANK_PASSWALL)) {
                                // The error shows only while the set contains BLANK_PASSWALL. Any
                                // other set, including an empty one, clears it.
                                container_passwall_password.error = getString(R.string.auth_password_blank_error)
                            } else {
                                container_passwall_password.error = null
                            }
                        }
    }

    private fun observeErrorMessageEvents() {
        disposables +
                viewModel.observeErrorMessageEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showLongToast(it) }
    }

    private fun observeShowAuthenticationEvents() {
        disposables +
                viewModel.observeShowAuthenticationEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The result of this launch comes back through
                            // authenticationResultLauncher's callbacks.
                            authenticationResultLauncher.launch(
                                appNavigator.toAuthenticationIntent(this@EventAuthPasswallActivity, false))
                        }
    }

    private fun observeShowRegistrationFormEvents() {
        disposables +
                viewModel.observeShowRegistrationFormEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Completing or skipping the form calls handleRegistrationCompleted,
                            // and cancelling it calls handleRegistrationCancelled.
                            registrationFormLauncher.launch(
                                appNavigator.toRegistrationFormIntent(this, false))
                        }
    }

    private fun observeShowContactOrganizerEvents() {
        disposables +
                viewModel.observeShowContactOrganizerEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { url ->
                            startActivity(appNavigator.toContactOrganizersIntent(this, url))
                        }
    }

    private fun observeShowScheduleEvents() {
        disposables +
                viewModel.observeShowScheduleEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The keyboard is hidden for the focused view before the schedule
                            // opens. finish then takes this screen off the back stack, so Back
                            // does not return to it.
                            currentFocus.hideKeyboard()
                            startActivity(appNavigator.toScheduleIntent(this))
                            finish()
                        }
    }

    private fun observeCloseScreenEvents() {
        disposables +
                viewModel.observeCloseScreenEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { finish() }
    }

    // skipInitialValue drops the text that textChanges emits on subscription. As a result, the
    // view model hears only edits the user makes after setup.
    private fun observePasswallInput() {
        // No observeOn is needed here because text changes are already emitted on the main thread.
        disposables +
                input_passwall.textChanges()
                        .skipInitialValue()
                        .subscribe { viewModel.handlePasswallInput(it.toString()) }
    }

    // Sign in click
    private fun observePasswallSignInClicks() {
        // Taps are passed through throttleClicks before signIn is called on the view model.
        disposables +
                button_passwall_sign_in.throttleClicks()
                        .subscribe { viewModel.signIn() }
    }

    // This handles authentication completion and both outcomes of the follow-up registration,
    // completion and skipping.
    private fun handleAuthAndRegistrationCompleted() {
        viewModel.handleAuthAndRegistrationCompleted()
    }

    // This is used when the registration form is either completed or skipped.
    private fun handleRegistrationCompleted() {
        viewModel.handleRegistrationFormCompleted()
    }

    // This handles a skipped authentication and a cancelled registration from either launcher.
    private fun handleRegistrationCancelled() {
        viewModel.handleRegistrationFormCancelled()
    }
}
