/*
 * Runs the password-reset screen, reading the email and base URL from the launching intent and
 * handing them to ResetPasswordViewModel. It then binds the view model's streams to the views and
 * sends user input back to the view model. Output streams are observed on the main thread. Text
 * changes feed emailInput, submit clicks call sendForgotPasswordEmail, and confirming the success
 * dialog closes the screen. Every subscription goes through the disposables container, which is
 * disposed in onDestroy.
 */
package com.ixroro.ui.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.setTextIfChanged
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.reset_password_activity.*
import javax.inject.Inject

class ResetPasswordActivity : BaseDaggerActivity() {

    companion object {
        /**
         * Intent extra keys read by setUpInitialData; a caller that omits either extra gets an
         * empty string in its place.
         */
        const val BASE_URL_KEY = "BaseUrl"
        const val EMAIL_KEY = "Email"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val analyticsScreen: Screens = Screens.ResetPassword

    private lateinit var viewModel: ResetPasswordViewModel

    /**
     * Holds every view subscription of this activity so they end together with it in onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ResetPasswordViewModel::class.java)
        // Must come before the observe calls below, because the synthetic view references need the
        // inflated layout.
        setContentView(R.layout.reset_password_activity)
        setUpTransition()
        setUpInitialData()
        // Runs after setUpInitialData, so the prefilled email reaches the field before
        // observeEmailInput subscribes; skipInitialValue there then keeps it from echoing back.
        observeEmail()
        observeShowLoading()
        observeInputValidationErrors()
        observeErrorMessageEvents()
        observeResetEmailSentEvents()
        observeEmailInput()
        observeSubmitClicks()
        observeSupportLinkClicks()
    }

    override fun onDestroy() {
        // Disposed before super so no subscriber touches views of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    // Opaque status bar drawn by the app in black
    private fun setUpTransition() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColorCompat(R.color.black)
    }

    private fun setUpInitialData() {
        // A null intent or missing extra becomes an empty string, so the view model always
        // receives non-null values.
        val email = intent?.getStringExtra(EMAIL_KEY) ?: ""
        val initialBaseUrl = intent?.getStringExtra(BASE_URL_KEY) ?: ""
        viewModel.provideInitialData(initialBaseUrl, email)
    }

    private fun observeEmail() {
        // Each keystroke returns here through emailInput, so the value usually already matches the
        // field; distinctUntilChanged drops repeats, and setTextIfChanged handles the rest.
        disposables + viewModel.observeEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe {
                input_email.setTextIfChanged(it)
            }
    }

    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                progress_container.isVisible = it
            }
    }

    private fun observeInputValidationErrors() {
        disposables + viewModel.observeInputValidationErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only BLANK_EMAIL_NAME produces a message; a list holding only other types, or an
                // empty list, clears the error.
                if (it.contains(AuthFieldErrorType.BLANK_EMAIL_NAME)) {
                    email_container.error = getString(R.string.auth_blank_email_username_error)
                } else {
                    email_container.error = null
                }
            }
    }

    private fun observeErrorMessageEvents() {
        disposables + viewModel.observeErrorMessageEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each emitted message opens its own dialog, which only dismisses itself.
                MaterialAlertDialogBuilder(this)
                    .setMessage(it)
                    .setPositiveButton(R.string.dialog_positive_button) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
    }

    private fun observeResetEmailSentEvents() {
        disposables + viewModel.observeResetEmailSentEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                MaterialAlertDialogBuilder(this)
                    .setMessage("Password reset email sent. If you don't see the email, try searching for \"Eventra\" or check your spam folder.")
                    .setPositiveButton(R.string.dialog_positive_button) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // The screen closes only once the user confirms the success dialog, not
                        // when the event arrives.
                        closeScreen()
                    }
                    .create()
                    .show()
            }
    }

    private fun observeEmailInput() {
        // skipInitialValue drops the text the field holds at subscription, so only user edits
        // reach the view model.
        disposables + input_email.textChanges()
            .skipInitialValue()
            .subscribe {
                viewModel.emailInput(it.toString())
            }
    }

    private fun observeSubmitClicks() {
        disposables + button_submit.throttleClicks()
            .subscribe {
                // Validation and the network call both happen in the view model; this only
                // forwards the click.
                viewModel.sendForgotPasswordEmail()
            }
    }

    private fun observeSupportLinkClicks() {
        disposables + button_support_link.throttleClicks()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // appNavigator comes from BaseDaggerActivity; this opens the support screen on top
                // of this one.
                startActivity(appNavigator.toSupportIntent(this))
            }
    }

    /**
     * finish followed by overridePendingTransition: no enter animation for the screen revealed,
     * and this one slides out to the right.
     */
    fun closeScreen() {
        finish()
        overridePendingTransition(0, android.R.anim.slide_out_right)
    }
}
