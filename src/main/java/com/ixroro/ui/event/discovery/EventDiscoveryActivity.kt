/*
 * Shows event discovery sections supplied by EventDiscoveryViewModel and turns the view model's Rx
 * streams into screen changes: rebuilt lists, a loading overlay, toasts, navigation, and
 * authentication or registration launches. Event taps flow from each EventDiscoveryList back into
 * the view model, which decides what to emit next. Launcher results are likewise passed back to
 * the view model through the handlers at the end. All subscriptions share one CompositeDisposable
 * that is cleared in onDestroy. onCreate must create the view model and set the layout before any
 * observe call, since those calls read both.
 */
package com.ixroro.ui.event.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.event.EventSearchItem
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.getAuthenticationActivityResultLauncher
import com.ixroro.getRegistrationActivityResultLauncher
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.event_discovery_activity.*

class EventDiscoveryActivity : BaseDaggerActivity() {

    // Screen tag for analytics that the base activity can read.
    override val analyticsScreen: Screens = Screens.Discovery

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: EventDiscoveryViewModel
    // Holds every subscription made in this activity so they can all be disposed together.
    private val disposables = CompositeDisposable()

    companion object {

        private const val FROM_EVENT_DELETION = "FromEventDeletion"

        // fromEventDeletion defaults to false, so callers that omit it never trigger the deletion
        // warning dialog.
        fun getIntent(context: Context, fromEventDeletion: Boolean = false): Intent {
            val intent = Intent(context, EventDiscoveryActivity::class.java)
            intent.putExtra(FROM_EVENT_DELETION, fromEventDeletion)
            return intent
        }
    }

    // Created as a property initializer, so it exists before onCreate runs. Skipping
    // authentication is handled as a cancelled registration, while skipping registration counts as
    // completed.
    private val authenticationResultLauncher = getAuthenticationActivityResultLauncher(
        authenticationCompleteAction = ::handleAuthAndRegistrationCompleted,
        authenticationSkippedAction = ::handleRegistrationCancelled,
        registrationCompleteAction = ::handleAuthAndRegistrationCompleted,
        registrationSkippedAction = ::handleAuthAndRegistrationCompleted,
        registrationCancelledAction = ::handleRegistrationCancelled
    )

    // A skipped registration form is reported to the view model as completed, the same as
    // finishing it.
    private val registrationFormLauncher = getRegistrationActivityResultLauncher(
        registrationCompleteAction = ::handleRegistrationCompleted,
        registrationSkippedAction = ::handleRegistrationCompleted,
        registrationCancelledAction = ::handleRegistrationCancelled
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run before the observe calls below, because they all read viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[EventDiscoveryViewModel::class.java]

        // The synthetic view references used by the observers, such as list_discovery_events, only
        // resolve after this layout is set.
        setContentView(R.layout.event_discovery_activity)

        // The extra is removed after the dialog is shown, so later reads of this intent object do
        // not show it again.
        if (intent?.getBooleanExtra(FROM_EVENT_DELETION, false) == true) {
            showEventDeletedWarningDialog()
            intent?.removeExtra(FROM_EVENT_DELETION)
        }

        observeDiscoveryLists()
        observeShowLoading()
        observeErrorMessageEvents()
        observeNavigateToEventAuthEvents()
        observeNavigateToEventEvents()
        observeShowAuthenticationEvents()
        observeShowRegistrationFormEvents()
        observeSearchBarClicks()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no subscriber touches views while the activity is
        // being torn down.
        disposables.dispose()
        super.onDestroy()
    }

    private fun observeDiscoveryLists() {
        // Each emission replaces the whole list. Three sections give three new EventDiscoveryList
        // views after the old ones are removed.
        disposables + viewModel.observeDiscoverySections()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { discoverySections ->

                    val listsHolder = list_discovery_events

                    // Clearing the list every time we reset the data set
                    listsHolder.removeAllViews()

                    // Adding a EventDiscoveryList for each section
                    for (section in discoverySections) {
                        // Every list reports taps through handleEventClicks, and it also supplies
                        // listOrder, which identifies where the tap came from.
                        val eventList = EventDiscoveryList(listsHolder.context, ::handleEventClicks)
                        eventList.data = section
                        listsHolder.addView(eventList)
                    }
                }
    }

    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show ->
                    progress_container.visibility = if (show) View.VISIBLE else View.GONE
                }
    }

    private fun observeErrorMessageEvents() {
        disposables + viewModel.observeErrorMessageEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // it is the message emitted by the view model, shown as a long toast.
                    this.showLongToast(it)
                }
    }

    private fun observeNavigateToEventAuthEvents() {
        disposables + viewModel.observeNavigateToEventAuthEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // finish() removes discovery from the back stack after opening the event-auth
                    // screen for the emitted item.
                    startActivity(appNavigator.toEventAuthWithSearchEventIntent(this, it))
                    finish()
                }
    }

    private fun observeNavigateToEventEvents() {
        disposables + viewModel.observeNavigateToEventEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val scheduleIntent = appNavigator.toScheduleIntent(this)
                    // Assigning flags replaces any flags already set by the navigator. CLEAR_TOP
                    // drops activities above an existing schedule instance in the task.
                    scheduleIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(scheduleIntent)
                    finish()
                }
    }

    private fun observeShowAuthenticationEvents() {
        disposables + viewModel.observeShowAuthenticationEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The result comes back through the callbacks given to
                    // authenticationResultLauncher above.
                    authenticationResultLauncher.launch(appNavigator.toAuthenticationIntent(this))
                }
    }

    private fun observeShowRegistrationFormEvents() {
        disposables + viewModel.observeShowRegistrationFormEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    registrationFormLauncher.launch(appNavigator.toRegistrationFormIntent(this, false))
                }
    }

    private fun observeSearchBarClicks() {
        // Throttled clicks keep rapid taps from opening several search screens.
        disposables + button_search.throttleClicks()
                .subscribe {
                    startActivity(appNavigator.toEventSearchIntent(this))
                }
    }

    private fun showEventDeletedWarningDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.event_deleted_warning_message)
            .show()
    }

    // Forwards the tapped item and its listOrder to the view model unchanged. The view model then
    // emits navigation or authentication events.
    private fun handleEventClicks(data: EventSearchItem, listOrder: Int) {
        viewModel.handleEventClicked(data, listOrder)
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //      Auth Handlers
    //
    ///////////////////////////////////////////////////////////////////////////

    private fun handleAuthAndRegistrationCompleted() {
        // Used for completed authentication and for completed or skipped registration after
        // authentication.
        viewModel.handleAuthAndRegistrationCompleted()
    }

    private fun handleRegistrationCompleted() {
        viewModel.handleRegistrationFormCompleted()
    }

    private fun handleRegistrationCancelled() {
        // Shared by both launchers for cancelled registration, and by the authentication launcher
        // when authentication is skipped.
        viewModel.handleRegistrationFormCancelled()
    }
}
