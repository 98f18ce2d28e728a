/*
 * Shows one session's details. onCreate hands the session id to SessionDetailsViewModel and then
 * subscribes to one stream per screen section, and each handler writes text, visibility and
 * adapter data on the main thread. Clicks go to the view model, which answers through event
 * streams that this activity turns into navigation, a share sheet, toasts or the feedback dialog.
 * The video URL, media URL and feedback data are cached in fields because click handlers read them
 * later. All subscriptions live in one CompositeDisposable that onDestroy disposes.
 */
package com.ixroro.ui.session

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.getAppType
import com.ixroro.models.media.VideoStreamData
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.ui.feedback.FeedbackView
import com.ixroro.ui.feedback.FeedbackViewVariant
import com.ixroro.ui.session.SessionDetailsViewModel.BottomActionState
import com.ixroro.ui.user.list.UserListAdapter
import com.ixroro.ui.user.list.UserListItemData
import com.ixroro.ui.widget.ImageHelper
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.canResolveActivity
import com.ixroro.utils.extensions.fromHtml
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.showShortToast
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.session_details_activity.*

class SessionDetailsActivity : BaseDaggerActivity() {

    companion object {
        private const val SESSION_ID_KEY = "SessionId"

        /**
         * Intent factory for this screen; sessionId is read back in onCreate under SESSION_ID_KEY.
         */
        fun getIntent(context: Context, sessionId: String) = Intent(context, SessionDetailsActivity::class.java).apply {
            putExtra(SESSION_ID_KEY, sessionId)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageHelper: ImageHelper

    private lateinit var viewModel: SessionDetailsViewModel

    override val analyticsScreen: Screens = Screens.SessionDetails

    private val disposables = CompositeDisposable()

    // Read from the intent on every access. A missing extra gives an empty string, which is passed
    // on unchanged.
    private val sessionId: String
        get() = intent?.getStringExtra(SESSION_ID_KEY) ?: ""

    // These hold the latest values from the view model streams and stay empty until those streams
    // emit. Click handlers open whatever URL is current at click time.
    private var videoStreamUrl = ""
    private var mediaUrl = ""
    // Null until the feedback stream emits, and showFeedbackDialog does nothing while it is null.
    private var feedbackData: SessionDetailsViewModel.FeedbackData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[SessionDetailsViewModel::class.java]
        setContentView(R.layout.session_details_activity)
        // The session id is supplied before any click or stream is wired. authenticationCompleted
        // supplies it again to reload the session.
        viewModel.supplyData(sessionId)

        setUpToolbar()
        setUpLists()
        setUpClicks()

        observeHeaderData()
        observeDateTimeData()
        observeLocationData()
        observeCapacityStatusData()
        observeTypesData()
        observeFilterItemData()
        observeDescription()
        observeRolesData()
        observeAttendeeData()
        observeFiles()
        observeMediaUrl()
        observeVideoStreamData()
        observeEvaluationLabel()
        observeIsAttending()
        observeBottomActionData()
        observeFeedbackData()
        observeShowLoading()
        observeMessageEvents()
        observeNavigationEvents()
    }

    override fun onDestroy() {
        // Disposing first stops every handler before the views go away.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_session_details, menu)
        return true
    }

    // The home arrow only finishes the screen. Share is left to the view model, whose share event
    // is turned into a chooser in observeNavigationEvents.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.menu_share -> {
            viewModel.handleShareClicks()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * After signing in from this screen the session is loaded again, so the bottom actions follow
     * the new sign-in state.
     */
    override fun authenticationCompleted() {
        viewModel.supplyData(sessionId)
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpLists() {
        // LinkMovementMethod makes the links in the HTML description tappable.
        text_description.movementMethod = LinkMovementMethod.getInstance()
        list_filter_items.layoutManager = LinearLayoutManager(this)
        list_filter_items.adapter = TypeItemAdapter()
        list_roles.layoutManager = LinearLayoutManager(this)
        list_roles.adapter = UserListAdapter(::showUserDetails)
        // Attendees scroll horizontally, while roles, filter items and files scroll vertically.
        list_attendees.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list_attendees.adapter = UserListAdapter(::showUserDetails)
        list_files.layoutManager = LinearLayoutManager(this)
        // Tapping a file opens its path the same way as any other URL, through openUrl.
        list_files.adapter = FileAdapter { openUrl(it.path) }
    }

    private fun setUpClicks() {
        // Address taps go to the view model, which can answer with a map screen event.
        disposables + text_address.throttleClicks().subscribe { viewModel.handleAddressClicks() }
        disposables + button_see_all_attendees.throttleClicks().subscribe { viewModel.handleAttendeeClicks() }
        disposables + button_rsvp.throttleClicks().subscribe { viewModel.handleEvaluationFormClicks() }
        disposables + button_sign_in.throttleClicks().subscribe { viewModel.handleSignInClicks() }
        disposables + button_sign_up.throttleClicks().subscribe { viewModel.handleSignUpClicks() }
        disposables + button_add_remove.throttleClicks().subscribe { viewModel.handleAddRemoveFromSched() }
        // Opens the URL cached by observeVideoStreamData at click time. It is empty unless the
        // last state was ShowVideoStream.
        disposables + button_video_stream.throttleClicks().subscribe { openUrl(videoStreamUrl) }
        disposables + image_media.throttleClicks().subscribe { openUrl(mediaUrl) }
        // merge sends the feedback button's clicks and the inline feedback view's clicks to one
        // subscription that opens the same dialog.
        disposables + Observable.merge(button_feedback.throttleClicks(), feedback_view.throttleClicks())
            .subscribe { showFeedbackDialog() }
    }

    // Shared helper for every section stream. It moves delivery to the main thread because the
    // handlers touch views, and it registers the subscription for disposal in onDestroy.
    private fun <T> Observable<T>.onMain(action: (T) -> Unit) {
        disposables + observeOn(AndroidSchedulers.mainThread()).subscribe { action(it) }
    }

    private fun observeHeaderData() = viewModel.observeHeaderData().onMain {
        text_session_title.text = it.title
        text_header_type.text = it.headerType
        text_header_type.isVisible = it.headerType.isNotBlank()
        text_pinned.isVisible = it.isPinned
        // The header background and its three text views all take the session colour.
        applyColor(it.sessionColorString, container_header, text_session_title, text_header_type, text_pinned)
    }

    private fun observeDateTimeData() = viewModel.observeDateTimeData().onMain {
        text_session_date.text = it.displayDate
        text_session_time.text = it.displayTime
    }

    private fun observeLocationData() = viewModel.observeLocationData().onMain {
        text_venue.text = it.venue
        text_venue.isVisible = it.venue.isNotBlank()
        // The address is blank unless the session has coordinates to show on the map.
        text_address.text = it.address
        text_address.isVisible = it.address.isNotBlank()
    }

    private fun observeCapacityStatusData() = viewModel.observeCapacityStatusData().onMain {
        text_capacity.text = it.displayText
        text_capacity.isVisible = it.show
    }

    private fun observeTypesData() = viewModel.observeTypesData().onMain {
        text_types.text = it.displayText
        text_types.isVisible = it.displayText.isNotBlank()
        // text_types serves as both the coloured background and the recoloured text.
        applyColor(it.colorString, text_types, text_types)
    }

    private fun observeFilterItemData() = viewModel.observeFilterItemData().onMain {
        (list_filter_items.adapter as? TypeItemAdapter)?.setData(it)
        // An empty list hides the whole filter list.
        list_filter_items.isVisible = it.isNotEmpty()
    }

    private fun observeDescription() = viewModel.observeDescription().onMain {
        // Visibility tests the raw HTML string, not the rendered text.
        text_description.text = it.fromHtml()
        text_description.isVisible = it.isNotBlank()
    }

    /**
     * Each role with people gets a header row followed by one row per person; empty roles are left
     * out.
     */
    private fun observeRolesData() = viewModel.observeRolesData().onMain { roles ->
        val items = roles.filter { it.roles.isNotEmpty() }.flatMap { role ->
            listOf(UserListItemData.SponsorHeaderItemData(role.header)) + role.roles.map { UserListItemData.UserItemData(it) }
        }
        (list_roles.adapter as? UserListAdapter)?.setData(items)
        // For example, roles Speakers [A, B] and Hosts [] produce the rows Speakers header, A, B.
        // The list hides only when every role is empty.
        list_roles.isVisible = items.isNotEmpty()
    }

    private fun observeAttendeeData() = viewModel.observeAttendeeData().onMain {
        (list_attendees.adapter as? UserListAdapter)?.setData(it)
        // The whole attendees container, including the see-all button, hides when there are no
        // attendees.
        container_attendees.isVisible = it.isNotEmpty()
    }

    private fun observeFiles() = viewModel.observeFiles().onMain {
        (list_files.adapter as? FileAdapter)?.setData(it)
        // The files container hides when the session has no files.
        container_files.isVisible = it.isNotEmpty()
    }

    private fun observeMediaUrl() = viewModel.observeMediaUrl().onMain { url ->
        mediaUrl = url
        // The image and its click both follow the cached URL. Glide loads only a non-blank URL,
        // passed through imageHelper.adjustImageUrlToScreenWidth first.
        image_media.isVisible = url.isNotBlank()
        if (url.isNotBlank()) {
            Glide.with(this).load(imageHelper.adjustImageUrlToScreenWidth(this, url)).into(image_media)
        }
    }

    // Only the three locked states carry a message, and every other state shows none. The button
    // shows only for ShowVideoStream, whose url becomes the click target.
    private fun observeVideoStreamData() = viewModel.observeVideoStreamData().onMain { data ->
        val message = when (data) {
            is VideoStreamData.LockedByTime -> data.message
            is VideoStreamData.LockedByRegistration -> data.message
            is VideoStreamData.LockedBySignIn -> data.message
            else -> ""
        }
        videoStreamUrl = (data as? VideoStreamData.ShowVideoStream)?.url ?: ""
        button_video_stream.isVisible = data is VideoStreamData.ShowVideoStream
        text_video_message.text = message
        text_video_message.isVisible = message.isNotBlank()
    }

    private fun observeEvaluationLabel() = viewModel.observeEvaluationLabel().onMain {
        button_rsvp.text = it
        // A blank label hides the evaluation button entirely.
        button_rsvp.isVisible = it.isNotBlank()
    }

    private fun observeIsAttending() = viewModel.observeIsAttending().onMain {
        // This changes only the label. The button's visibility is decided in
        // observeBottomActionData.
        button_add_remove.setText(if (it) R.string.session_remove else R.string.session_add)
    }

    /**
     * Signed out shows sign in and sign up; signed in shows add/remove, which a pinned session
     * lacks because it is always on the schedule, plus the rating when the session has a survey.
     */
    private fun observeBottomActionData() = viewModel.observeBottomActionData().onMain {
        val signedIn = it.state != BottomActionState.NOT_LOGGED_IN
        val withFeedback = it.state == BottomActionState.LOGGED_IN_WITH_FEEDBACK
        button_sign_in.isVisible = !signedIn
        button_sign_up.isVisible = !signedIn
        // For example, LOGGED_IN_WITH_FEEDBACK with isPinned true shows only the feedback button
        // and feedback view, and NOT_LOGGED_IN shows only sign in and sign up.
        button_add_remove.isVisible = signedIn && !it.isPinned
        button_feedback.isVisible = withFeedback
        feedback_view.isVisible = withFeedback
    }

    // The value is cached for the dialog and also drawn in the inline feedback view.
    private fun observeFeedbackData() = viewModel.observeFeedbackData().onMain {
        feedbackData = it
        feedback_view.title = it.title
        feedback_view.selectedRatingType = it.ratingType
    }

    private fun observeShowLoading() = viewModel.observeShowLoading().onMain {
        progress_container.isVisible = it
    }

    private fun observeMessageEvents() = viewModel.observeMessageEvents().onMain {
        showLongToast(it)
    }

    private fun observeNavigationEvents() {
        viewModel.observeShowAuthScreenEvents().onMain { launchAuth() }
        viewModel.observeShowMapScreenEvents().onMain {
            startActivity(appNavigator.toMapIntent(this, it.venue, it.address, it.latitude, it.longitude))
        }
        viewModel.observeShowWebViewScreenEvents().onMain {
            startActivity(appNavigator.toWebViewIntent(this, it.url, it.title))
        }
        viewModel.observeShowShareEvents().onMain {
            // Blank parts are dropped before the rest are joined with spaces. For example,
            // "Keynote", "Summit", a blank link and "#sum" give "Keynote Summit #sum".
            val text = listOf(it.sessionName, it.eventName, it.shortLink, it.twitterHash)
                .filter { part -> part.isNotBlank() }
                .joinToString(" ")
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, it.sessionName)
                .putExtra(Intent.EXTRA_TEXT, text)
            // With a null title the chooser uses the platform's default heading.
            startActivity(Intent.createChooser(intent, null))
        }
        viewModel.observeShowAttendeeEvents().onMain {
            startActivity(appNavigator.toUserListIntent(this, UserType.Attendee, it))
        }
        viewModel.observeRegistrationRequiredEvents().onMain {
            // false means the form is opened without forceSkip, so a mandatory form shows no skip
            // button.
            startActivity(appNavigator.toRegistrationFormIntent(this, false))
        }
        viewModel.observeNavigateToEventSearchEvents().onMain {
            // finish removes this screen, so going back from the search does not return here.
            startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(this, getAppType(), true))
            finish()
        }
    }

    /**
     * The large, editable feedback view; submit sends the rating and message, cancel redraws the
     * page from the stored feedback.
     */
    private fun showFeedbackDialog() {
        // No dialog opens before the feedback stream has emitted.
        val data = feedbackData ?: return
        val view = FeedbackView(this).apply {
            variant = FeedbackViewVariant.LARGE_ICONS_WITH_MESSAGE
            title = data.title
            selectedRatingType = data.ratingType
            message = data.message
            messageHint = data.messageHint
            showMessageInput = data.showMessageInput
        }
        // Submit reads the rating and message from the dialog's own view, not from feedbackData,
        // so the user's edits are what gets sent.
        MaterialAlertDialogBuilder(this)
            .setView(view)
            .setPositiveButton(R.string.session_submit) { _, _ -> viewModel.submitFeedback(view.selectedRatingType, view.message) }
            .setNegativeButton(R.string.button_cancel) { _, _ -> viewModel.handleResetFeedbackData() }
            .show()
    }

    private fun showUserDetails(person: Person) {
        startActivity(appNavigator.toUserDetailsIntent(this, person))
    }

    private fun openUrl(url: String) {
        val intent = appNavigator.toUrlIntent(url)
        // canResolveActivity runs the first action when an app can handle the intent and the
        // second otherwise, so an unhandled URL shows a toast rather than starting an activity.
        canResolveActivity(intent, { startActivity(intent) }, { showShortToast("Unable to open link") })
    }

    /**
     * Fills [background] with the session colour and picks black or white text to stay readable;
     * a blank or unparsable colour leaves a white background.
     */
    private fun applyColor(colorString: String, background: View, vararg texts: TextView) {
        // Any parse failure, a blank string included, is logged and falls back to white.
        val color = try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Logger.logError(e)
            Color.WHITE
        }
        background.setBackgroundColor(color)
        // Luminance above 0.25 gives black text and anything lower gives white. White (1.0) gets
        // black text, while #003366 (about 0.03) gets white.
        val textColor = getColorCompat(if (ColorUtils.calculateLuminance(color) > 0.25) R.color.black else R.color.white)
        texts.forEach { it.setTextColor(textColor) }
    }
}
