/*
 * Runs the registration form screen. A view model supplies the field list, the mandatory flag,
 * loading state, error messages and a saved signal as observables, and the activity draws them
 * into a list, the skip button, a progress overlay and toasts. A save click hides the keyboard and
 * asks the view model to save the values the row holders have been writing into the field data.
 * Only the saved signal finishes with REGISTRATION_COMPLETE, while skip finishes at once with
 * REGISTRATION_SKIPPED. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.ixroro.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.auth.AuthenticationResult
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.hideKeyboard
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The event's registration form. Always launched for result: the result code is an
 * AuthenticationResult ordinal, REGISTRATION_CANCELED unless the form is saved or skipped.
 */
class RegistrationFormActivity : BaseDaggerActivity() {

    companion object {
        private const val EXTRA_FORCE_SKIP = "extra:force_skip"

        /**
         * [forceSkip] offers the skip action even when the event makes the form mandatory.
         */
        fun getIntent(context: Context, forceSkip: Boolean): Intent =
            Intent(context, RegistrationFormActivity::class.java).putExtra(EXTRA_FORCE_SKIP, forceSkip)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: RegistrationFormViewModel

    override val analyticsScreen: Screens = Screens.RegistrationForm

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scopes the view model to this activity, so the same instance comes
        // back after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)[RegistrationFormViewModel::class.java]
        setContentView(R.layout.registration_form_activity)
        // Back, the toolbar arrow and any other way out report a cancelled form.
        setResult(AuthenticationResult.REGISTRATION_CANCELED.ordinal)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.title_registration_form)
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { onBackPressed() }
        }
        val adapter = RegistrationFormAdapter()
        findViewById<RecyclerView>(R.id.list_registration_form).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Read once in onCreate. It can only widen when skip shows and never hides the button.
        val forceSkip = intent.getBooleanExtra(EXTRA_FORCE_SKIP, false)

        // Each list replaces the adapter's data in full, so rows with validation errors are drawn
        // again.
        disposables + viewModel.observeFormData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.setData(it) }
        // The skip button shows when the form is optional or when forceSkip is set. For example,
        // isMandatory true with forceSkip false hides it, and isMandatory true with forceSkip true
        // shows it.
        disposables + viewModel.observeIsMandatory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isMandatory -> findViewById<View>(R.id.button_skip).isVisible = !isMandatory || forceSkip }
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show -> findViewById<View>(R.id.progress_container).isVisible = show }
        disposables + viewModel.observeErrorMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message -> showLongToast(message) }
        // Completion is reported only here, after the view model signals a saved form. Tapping
        // save alone never finishes the screen.
        disposables + viewModel.observeFormSavedEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finishWithResult(AuthenticationResult.REGISTRATION_COMPLETE) }
        disposables + findViewById<View>(R.id.button_save).throttleClicks()
            .subscribe {
                currentFocus.hideKeyboard()
                // The view model reads the values that the holders wrote into the bound field data
                // while the user typed.
                viewModel.saveForm()
            }
        disposables + findViewById<View>(R.id.button_skip).throttleClicks()
            .subscribe { finishWithResult(AuthenticationResult.REGISTRATION_SKIPPED) }
    }

    /**
     * Disposing before super ends every subscription, so no handler touches the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * This replaces the REGISTRATION_CANCELED result set in onCreate, and the caller receives the
     * ordinal as its result code.
     */
    private fun finishWithResult(result: AuthenticationResult) {
        setResult(result.ordinal)
        finish()
    }
}
