/*
 * Hosts an event search screen that binds views to EventSearchViewModel streams. onCreate builds
 * the list, then picks a layout branch in setUpFlavour, then subscribes to view-model streams;
 * each subscription switches to the main thread before touching views. In the search-bar branch,
 * typed text goes to the view model, and query updates come back into the input. Results from the
 * authentication and registration screens are routed back to the view model through the two result
 * launchers. Navigation events start the next screen and finish this one, and the shared
 * disposables container is disposed in onDestroy.
 */
package com.ixroro.ui.event.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.config.AppType
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.hideKeyboard
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showKeyboard
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.getAuthenticationActivityResultLauncher
import com.ixroro.getRegistrationActivityResultLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.event_search_activity.*

class EventSearchActivity : BaseDaggerActivity() {

    companion object {
        fun getIntent(context: Context) = Intent(context, EventSearchActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: EventSearchViewModel

    // Screen identifier exposed to the base activity.
    override val analyticsScreen: Screens = Screens.EventSearch

    private val disposables = CompositeDisposable()
    // Authentication "skipped" goes to the cancel handler, while registration "skipped" counts as
    // completed, the same as a full auth and registration.
    private val authenticationResultLauncher =
        getAuthenticationActivityResultLauncher(
            authenticationCompleteAction = ::handleAuthAndRegistrationCompleted,
            authenticationSkippedAction = ::handleRegistrationCancelled,
            registrationCompleteAction = ::handleAuthAndRegistrationCompleted,
            registrationSkippedAction = ::handleAuthAndRegistrationCompleted,
            registrationCancelledAction = ::handleRegistrationCancelled
        )
    // Here both completion and skip call handleRegistrationCompleted, so the view model cannot
    // tell them apart.
    private val registrationFormLauncher =
        getRegistrationActivityResultLauncher(
            registrationCompleteAction = ::handleRegistrationCompleted,
            registrationSkippedAction = ::handleRegistrationCompleted,
            registrationCancelledAction = ::handleRegistrationCancelled
        )

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtained before any setup call, because every observer and setUpFlavour read viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(EventSearchViewModel::class.java)

        setContentView(R.layout.event_search_activity)

        // setUpList must run before observeEvents, since the events subscriber casts the adapter
        // and silently drops data when it is not an EventSearchAdapter.
        setUpList()
        setUpFlavour()
        observeEvents()
        observeShowLoading()
        observeShowErrorMessage()
        observeNavigateToEventAuthEvents()
        observeNavigateToEventEvents()
        observeShowAuthenticationEvents()
        observeShowRegistrationFormEvents()
    }

    override fun onDestroy() {
        // Adapter is cleared before disposing so the list holds no reference to the click callback
        // after destruction.
        list_events.adapter = null
        disposables.dispose()

        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun setUpSearchBar() {
        // Puts the search icon at the start of the input, with no top, end or bottom drawable.
        searchbar.findViewById<EditText>(R.id.search_input).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_search),
            null,
            null,
            null)

        // Show keyboard
        Handler().postDelayed({ searchbar.findViewById<EditText>(R.id.search_input).showKeyboard() }, 250)

        // Input listening starts only in the search-bar branch of setUpFlavour.
        observeSearchInputChanges()
    }

    private fun setUpList() = with(list_events) {
        layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        adapter = EventSearchAdapter(::handleEventClicks)
    }

    private fun setUpFlavour() {
        // When the condition holds, the header is hidden until the first event list arrives, and
        // no search bar, hints or query observer are wired.
        if ("single" == AppType.MULTI.type) {
            header_multi.isVisible = false
            // Fetching is skipped when the launching intent carries an extra keyed by the splash
            // screen name.
            viewModel.setUpMulti(shouldFetchData = !intent.hasExtra(Screens.Splash.screenName))
        } else {
            setUpSearchBar()
            observeShowInitialHint()
            observeShowFindEventHint()
            observeSearchQuery()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeEvents() {
        disposables + viewModel.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { events ->
                    if ("single" == AppType.MULTI.type) {
                        // Reveals the header and list in this branch only once data arrives,
                        // undoing the hiding done in setUpFlavour.
                        header_multi.isVisible = true
                        list_events.isVisible = true
                    }
                    (list_events.adapter as? EventSearchAdapter)?.setData(events)
                }
    }

    @SuppressLint("CheckResult")
    private fun observeSearchQuery() {
        disposables + viewModel.observeSearchQuery()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                if (searchbar.findViewById<EditText>(R.id.search_input).text.toString() != query) {
                    searchbar.findViewById<EditText>(R.id.search_input).setText(query)
                    searchbar.findViewById<EditText>(R.id.search_input).setSelection(query.length)
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun observeShowInitialHint() {
        disposables + viewModel.observeShowInitialHint()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldShow ->
                list_events.isVisible = !shouldShow
                // The list and the rules header are mutually exclusive: when the hint shows, the
                // list hides.
                text_header_search_rules.isVisible = shouldShow
            }
    }

    @SuppressLint("CheckResult")
    private fun observeShowFindEventHint() {
        disposables + viewModel.observeShowFindEventHint()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldShow ->
                text_header_event_not_found.isVisible = shouldShow
                // The not-found header and its body text always toggle together.
                text_event_not_found.isVisible = shouldShow
            }
    }

    @SuppressLint("CheckResult")
    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoading ->
                progress_container.isVisible = showLoading
            }
    }

    @SuppressLint("CheckResult")
    private fun observeShowErrorMessage() {
        disposables + viewModel.observeShowErrorMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    showLongToast(message)
                }
    }

    @SuppressLint("CheckResult")
    private fun observeNavigateToEventAuthEvents() {
        disposables + viewModel.observeNavigateToEventAuthEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    currentFocus.hideKeyboard()

                    // An intent is built only when the navigation data has an event; with a null
                    // item nothing starts and this screen stays open.
                    val intent = data.eventSearchItem
                        ?.let { event -> appNavigator.toEventAuthWithSearchEventIntent(this, event) }
                    if (intent != null) {
                        startActivity(intent)
                        finish()
                    }
                }
    }

    @SuppressLint("CheckResult")
    private fun observeNavigateToEventEvents() {
        disposables + viewModel.observeNavigateToEventEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Hides the keyboard before leaving so it does not linger over the next
                    // screen.
                    currentFocus.hideKeyboard()
                    val intent = appNavigator.toScheduleIntent(this).apply {
                        // With CLEAR_TOP, an existing schedule activity in the task is brought
                        // forward and the activities above it are removed; this screen then
                        // finishes too.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                    startActivity(intent)
                    finish()
                }
    }

    @SuppressLint("CheckResult")
    private fun observeShowAuthenticationEvents() {
        disposables + viewModel.observeShowAuthenticationEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The outcome arrives through authenticationResultLauncher's callbacks, not
                    // here.
                    authenticationResultLauncher.launch(appNavigator.toAuthenticationIntent(this))
                }
    }

    @SuppressLint("CheckResult")
    private fun observeShowRegistrationFormEvents() {
        disposables + viewModel.observeShowRegistrationFormEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Skip is offered only when the event's form is optional.
                    registrationFormLauncher.launch(
                        appNavigator.toRegistrationFormIntent(this, forceSkip = false)
                    )
                }
    }

    @SuppressLint("CheckResult")
    private fun observeSearchInputChanges() {
        // skipInitialValue stops the current text being sent on subscribe. A debounce of 300 ms
        // means typing "c", "co", "con" within 300 ms sends only "con". RxJava's debounce emits on
        // its computation scheduler by default, so handleSearchInputChanged is not called on the
        // main thread.
        disposables + searchbar.findViewById<EditText>(R.id.search_input).textChangeEvents()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe { changes ->
                    viewModel.handleSearchInputChanged(changes.text.toString())
                }
    }

    // Passed to the adapter as the row click callback.
    private fun handleEventClicks(data: EventSearchViewData) {
        viewModel.handleEventClicked(data)
    }

    // Shared target for auth completion and for registration completion or skip in the
    // authentication flow.
    private fun handleAuthAndRegistrationCompleted() {
        viewModel.handleAuthAndRegistrationCompleted()
    }

    private fun handleRegistrationCompleted() {
        viewModel.handleRegistrationFormCompleted()
    }

    // Used by both launchers, including when authentication is skipped.
    private fun handleRegistrationCancelled() {
        viewModel.handleRegistrationFormCancelled()
    }
}
