/*
 * Renders the account screen (toolbar, user detail card, three switch rows and a set of action
 * rows) and binds it to MyAccountViewModel through RxJava streams. onCreate obtains the view
 * model. onViewCreated then writes static labels into the reused row layouts and subscribes to two
 * kinds of stream: view-model streams that push state and one-off events into the views, and click
 * streams that call back into the view model or start other activities. Every subscription goes
 * into the one disposables container, which is cleared with the view and disposed with the
 * fragment. Results from the profile editor return through a launcher created at construction and
 * make the view model update the account.
 */
package com.ixroro.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding3.widget.checkedChanges
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.appType
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.manager.AppNavigator
import com.ixroro.manager.GoogleSignInHelper
import com.ixroro.models.config.AppType
import com.ixroro.ui.base.BaseFragment
import com.ixroro.ui.home.HomeActivity
import com.ixroro.ui.widget.UserDetailView
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.getActivityResultLauncher
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * viewModelFactory must be injected before onCreate runs, because onCreate reads it and a lateinit
 * property throws if read before it is assigned.
 */
class MyAccountFragment : BaseFragment() {

    @Inject lateinit var appNavigator: AppNavigator
    @Inject lateinit var googleSignInHelper: GoogleSignInHelper
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained with ViewModelProvider(this, ...), so it is scoped to this fragment and outlives
     * any single view created by onCreateView.
     */
    private lateinit var viewModel: MyAccountViewModel

    override val analyticsScreen: Screens
        get() = Screens.MyAccount
    /**
     * clear() in onDestroyView disposes the current subscriptions but leaves the container usable
     * for the next view. dispose() in onDestroy is final: RxJava disposes anything added
     * afterwards straight away.
     */
    internal val disposables = CompositeDisposable()

    private var editProfileResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built during construction, so the launcher exists before any edit-profile click can call
     * launch. On a result the first callback, handleProfileEdited, runs; the second argument is an
     * empty lambda, so that path does nothing.
     */
    init {
        editProfileResultLauncher = getActivityResultLauncher(
            this::handleProfileEdited,
            {}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.my_account_fragment, container, false)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShowAuthEvents()
        setUpToolbar()
        setUpEditProfileButton()
        setUpPrivacy()
        setUpEmailReminders()
        setUpEmailAnnouncements()
        setUpSupportButton()
        setUpAboutButton()
        setUpSignOutButton()
        setUpRefreshDataButton()
        setUpVersion()
        // When the literal matches AppType.SINGLE.type, the change-events row is hidden and
        // neither labelled nor subscribed; otherwise it is labelled and its clicks lead to event
        // search.
        if ("single" == AppType.SINGLE.type) {
            requireView().findViewById<View>(R.id.button_change_events).visibility = View.GONE
        } else {
            setUpChangeEventsButton()
            observeChangeEventsButtonClicks()
        }
        observeToolbarTitle()
        observeUserDetailsDisplayData()
        observeIsProfilePrivate()
        observeEmailReminders()
        observeEmailAnnouncements()
        observeShowLoading()
        observeMessageEvents()
        observeShowEventSearchEvents()
        observeShowScheduleEvents()
        observePrivacyClicks()
        observeEmailReminderClicks()
        observeEmailAnnouncementsClicks()
        observeEditProfileButtonClicks()
        observeSupportButtonClicks()
        observeAboutButtonClicks()
        observeSignOutButtonClicks()
        observeRefreshDataButtonClicks()
    }

    override fun onDestroyView() {
        // Every subscription in this class goes into this one container, including the one-shot
        // title reads from onHiddenChanged. All of them are cleared with the view, so a recreated
        // view starts with fresh ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs after onDestroyView has already cleared the container, so this call stops the
        // container from holding any later additions.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Runs when the fragment is hidden or shown through a fragment transaction. On becoming
     * visible it takes only the first title emission (firstOrError), sets it, and ends. Each show
     * adds one more such one-shot subscription to disposables.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.observeToolbarTitle()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { title ->
                    requireView().findViewById<Toolbar>(R.id.toolbar).title = title
                }
                .let { disposables.plus(it) }
        }
    }

    /**
     * The cast requires the host to be an AppCompatActivity; any other host throws
     * ClassCastException here.
     */
    private fun setUpToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(
            requireView().findViewById(
                R.id.toolbar
            )
        )
    }

    /**
     * Each row includes a shared layout with text_title and text_caption children. Action rows
     * like this one hide the caption, while the switch rows below fill it with explanatory text.
     */
    private fun setUpEditProfileButton() {
        requireView().findViewById<View>(R.id.button_edit_profile)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_edit_profile)
        requireView().findViewById<View>(R.id.button_edit_profile)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpPrivacy() {
        requireView().findViewById<View>(R.id.public_profile)
            .findViewById<TextView>(R.id.text_title).setText(R.string.header_profile_privacy)
        requireView().findViewById<View>(R.id.public_profile)
            .findViewById<TextView>(R.id.text_caption).setText(R.string.caption_profile_privacy)
    }

    private fun setUpEmailReminders() {
        requireView().findViewById<View>(R.id.email_reminders)
            .findViewById<TextView>(R.id.text_title).setText(R.string.header_email_reminders)
        requireView().findViewById<View>(R.id.email_reminders)
            .findViewById<TextView>(R.id.text_caption).setText(R.string.caption_email_reminders)
    }

    private fun setUpEmailAnnouncements() {
        requireView().findViewById<View>(R.id.email_announcements)
            .findViewById<TextView>(R.id.text_title).setText(R.string.header_email_announcements)
        requireView().findViewById<View>(R.id.email_announcements)
            .findViewById<TextView>(R.id.text_caption)
            .setText(R.string.caption_email_announcements)
    }

    private fun setUpSupportButton() {
        requireView().findViewById<View>(R.id.button_support)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_support)
        requireView().findViewById<View>(R.id.button_support)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpAboutButton() {
        requireView().findViewById<View>(R.id.button_about)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_about)
        requireView().findViewById<View>(R.id.button_about)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpSignOutButton() {
        requireView().findViewById<View>(R.id.button_sign_out)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_sign_out)
        requireView().findViewById<View>(R.id.button_sign_out)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpRefreshDataButton() {
        requireView().findViewById<View>(R.id.button_refresh_data)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_data_refresh)
        requireView().findViewById<View>(R.id.button_refresh_data)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpChangeEventsButton() {
        requireView().findViewById<View>(R.id.button_change_events)
            .findViewById<TextView>(R.id.text_title).setText(R.string.item_change_events)
        requireView().findViewById<View>(R.id.button_change_events)
            .findViewById<TextView>(R.id.text_caption).visibility = View.GONE
    }

    private fun setUpVersion() {
        requireView().findViewById<TextView>(R.id.text_version).text = "1.25.1"
    }

    /**
     * Unlike the one-shot read in onHiddenChanged, this subscription keeps updating the title for
     * as long as the view lives.
     */
    private fun observeToolbarTitle() {
        viewModel.observeToolbarTitle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { title -> requireView().findViewById<Toolbar>(R.id.toolbar).title = title }
            .let { disposables.plus(it) }
    }

    /**
     * Every emission overwrites all six fields of the UserDetailView, so partial data from the
     * view model replaces any earlier values.
     */
    private fun observeUserDetailsDisplayData() {
        viewModel.observeUserDetailDisplayData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                requireView().findViewById<UserDetailView>(R.id.user_detail_view).let {
                    it.avatarUrl = data.avatarUrl
                    it.userInitials = data.userInitials
                    it.name = data.name
                    it.details = data.details
                    it.address = data.address
                    it.booth = data.booth
                }
            }
            .let { disposables.plus(it) }
    }

    /**
     * The switch shows "public", the inverse of the view-model flag: isPrivate = true leaves the
     * switch unchecked. observePrivacyClicks inverts it back before sending it to the view model.
     */
    private fun observeIsProfilePrivate() {
        viewModel.observeIsProfilePrivate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isPrivate ->
                requireView().findViewById<View>(R.id.public_profile)
                    .findViewById<Switch>(R.id.option_switch).isChecked = !isPrivate
            }
            .let { disposables.plus(it) }
    }

    private fun observeEmailReminders() {
        viewModel.observeEmailReminder()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { emailReminder ->
                requireView().findViewById<View>(R.id.email_reminders)
                    .findViewById<Switch>(R.id.option_switch).isChecked = emailReminder
            }
            .let { disposables.plus(it) }
    }

    private fun observeEmailAnnouncements() {
        viewModel.observeEmailAnnouncements()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { emailAnnouncements ->
                requireView().findViewById<View>(R.id.email_announcements)
                    .findViewById<Switch>(R.id.option_switch).isChecked = emailAnnouncements
            }
            .let { disposables.plus(it) }
    }

    /**
     * progress_container covers the screen only while showLoading is true and is removed from
     * layout (GONE) otherwise.
     */
    private fun observeShowLoading() {
        viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoading ->
                requireView().findViewById<FrameLayout>(R.id.progress_container).visibility =
                    if (showLoading) View.VISIBLE else View.GONE
            }
            .let { disposables.plus(it) }
    }

    private fun observeMessageEvents() {
        viewModel.observeMessageEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                requireContext().showLongToast(message)
            }
            .let { disposables.plus(it) }
    }

    private fun observeShowEventSearchEvents() {
        viewModel.observeShowEventSearchEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigateToEventSearch()
            }
            .let { disposables.plus(it) }
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts the schedule screen as the root of a fresh task and
     * drops the existing activities; finish() also ends the host activity.
     */
    private fun observeShowScheduleEvents() {
        viewModel.observeShowScheduleEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val intent = appNavigator.toScheduleIntent(requireContext())
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            .let { disposables.plus(it) }
    }

    /**
     * The safe cast means the event is dropped when the host is not a HomeActivity.
     */
    private fun observeShowAuthEvents() {
        viewModel.observeShowAuthEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                (activity as? HomeActivity)?.launchAuth()
            }.let { disposables.plus(it) }
    }

    /**
     * Two inputs feed one path. Switch changes go to the view model, inverted from public to
     * private. A tap elsewhere on the row only toggles the switch, and that toggle reaches the
     * view model through the same checkedChanges subscription. For example, tapping a row whose
     * switch is checked unchecks it, which emits public = false and calls
     * handleSetPrivacyPolicy(true). skipInitialValue keeps the switch state present at
     * subscription from being sent as a change.
     */
    private fun observePrivacyClicks() {
        // Toggle from clicking on the switch
        requireView().findViewById<View>(R.id.public_profile)
            .findViewById<Switch>(R.id.option_switch)
            .checkedChanges()
            .skipInitialValue()
            .subscribe { public ->
                viewModel.handleSetPrivacyPolicy(!public)
            }.let { disposables.plus(it) }
        // Toggle from clicking on the rest of the row
        requireView().findViewById<View>(R.id.public_profile)
            .throttleClicks()
            .subscribe {
                requireView().findViewById<View>(R.id.public_profile).findViewById<Switch>(R.id.option_switch)
                    .toggle()
            }
            .let { disposables.plus(it) }
    }

    /**
     * Same two-input pattern as the privacy row, but the checked value is passed through
     * unchanged: checked means the user receives reminders.
     */
    private fun observeEmailReminderClicks() {
        // Toggle from clicking on the switch
        requireView().findViewById<View>(R.id.email_reminders)
            .findViewById<Switch>(R.id.option_switch)
            .checkedChanges()
            .skipInitialValue()
            .subscribe { receiveReminders ->
                viewModel.handleSetEmailReminder(receiveReminders)
            }.let { disposables.plus(it) }
        // Toggle from clicking on the rest of the row
        requireView().findViewById<View>(R.id.email_reminders)
            .throttleClicks()
            .subscribe {
                requireView().findViewById<View>(R.id.email_reminders)
                    .findViewById<Switch>(R.id.option_switch)
                    .toggle()
            }
            .let { disposables.plus(it) }
    }

    /**
     * Same pattern again: a row tap toggles the switch, and the switch's new value goes to
     * handleSetEmailAnnouncements as is.
     */
    private fun observeEmailAnnouncementsClicks() {
        // Toggle from clicking on the switch
        requireView().findViewById<View>(R.id.email_announcements)
            .findViewById<Switch>(R.id.option_switch)
            .checkedChanges()
            .skipInitialValue()
            .subscribe { receiveAnnouncements ->
                viewModel.handleSetEmailAnnouncements(receiveAnnouncements)
            }.let { disposables.plus(it) }
        // Toggle from clicking on the rest of the row
        requireView().findViewById<View>(R.id.email_announcements)
            .throttleClicks()
            .subscribe {
                requireView().findViewById<View>(R.id.email_announcements)
                    .findViewById<Switch>(R.id.option_switch)
                    .toggle()
            }
            .let { disposables.plus(it) }
    }

    private fun observeEditProfileButtonClicks() {
        requireView().findViewById<View>(R.id.button_edit_profile)
            .throttleClicks()
            .subscribe {
                // Launching through the result launcher rather than startActivity is what routes
                // the editor's result back to handleProfileEdited.
                editProfileResultLauncher.launch(
                    appNavigator.toProfileEditIntent(
                        requireContext(
                        )
                    )
                )
            }.let { disposables.plus(it) }
    }

    private fun observeSupportButtonClicks() {
        requireView().findViewById<View>(R.id.button_support)
            .throttleClicks()
            .subscribe {
                startActivity(appNavigator.toSupportIntent(requireContext()))
            }.let { disposables.plus(it) }
    }

    private fun observeAboutButtonClicks() {
        requireView().findViewById<View>(R.id.button_about)
            .throttleClicks()
            .subscribe {
                // The title comes from resources and is passed along with a fixed address to the
                // web-view intent built by appNavigator.
                val title = getString(R.string.account_title_about)
                @Suppress("HardCodedStringLiteral")
                startActivity(appNavigator.toWebViewIntent(requireContext(), "https://about.example", title))
            }.let { disposables.plus(it) }
    }

    private fun observeSignOutButtonClicks() {
        requireView().findViewById<View>(R.id.button_sign_out)
            .throttleClicks()
            .subscribe {
                // When Google sign-in is available for this appType, the Google session is signed
                // out first. viewModel.signOut runs only on success; on failure the error is
                // logged, a toast is shown, and the local sign-out does not happen. Without Google
                // sign-in the view model signs out directly.
                if (googleSignInHelper.isSignInAvailable(requireContext(), appType)) {
                    // This inner subscription also goes into disposables, so a sign-out still in
                    // flight is cancelled if the view is destroyed.
                    googleSignInHelper.startSignOut(requireContext()).subscribe(
                        {
                            viewModel.signOut()
                        },
                        { throwable ->
                            Logger.logError(throwable)
                            requireActivity().showLongToast(getString(R.string.account_sign_out_error))
                        }
                    ).let { disposables.plus(it) }
                } else {
                    viewModel.signOut()
                }
            }.let { disposables.plus(it) }
    }

    private fun observeRefreshDataButtonClicks() {
        requireView().findViewById<View>(R.id.button_refresh_data)
            .throttleClicks()
            .subscribe {
                // The analytics event is recorded before the refresh is requested, once for each
                // throttled click.
                analyticsManager.recordEvent("refresh_event_data")
                viewModel.refreshData()
            }.let { disposables.plus(it) }
    }

    private fun observeChangeEventsButtonClicks() {
        requireView().findViewById<View>(R.id.button_change_events)
            .throttleClicks()
            .subscribe {
                analyticsManager.recordEvent("account_change_event")
                navigateToEventSearch()
            }.let { disposables.plus(it) }
    }

    /**
     * Shared by the view-model search event and the change-events button, so both open the same
     * intent, built for the current appType.
     */
    private fun navigateToEventSearch() {
        startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(requireContext(), appType))
    }

    /**
     * Runs from the edit-profile launcher's result callback and asks the view model to reload the
     * account after the user's edits.
     */
    private fun handleProfileEdited() {
        viewModel.updateAccount()
    }
}
