/*
 * Shows one person's detail screen. The activity takes a person id from its launching intent and
 * hands it to the view model. It then subscribes to a set of view model streams that fill the
 * header view, an HTML "about" section, a row of link buttons and a list of sessions. Every
 * subscription is observed on the main thread and added to one CompositeDisposable, which is
 * disposed in onDestroy. Link buttons open their URL or show a toast when nothing can handle it,
 * and tapping a session opens its details.
 */
package com.ixroro.ui.user.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.session.Session
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.ui.schedule.ScheduleItemAdapter
import com.ixroro.utils.extensions.canResolveActivity
import com.ixroro.utils.extensions.fromHtml
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showShortToast
import com.ixroro.utils.extensions.throttleClicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.user_detail_activity.*

class UserDetailActivity : BaseDaggerActivity() {

    // getIntent stores the id under PERSON_ID_KEY, and onCreate reads it back with the same key.
    companion object {
        private const val PERSON_ID_KEY = "PersonId"
        fun getIntent(context: Context, personId: String) = Intent(context, UserDetailActivity::class.java).apply {
            putExtra(PERSON_ID_KEY, personId)
        }
    }

    // Assigned in onCreate before any observe call, so the subscriptions below can use it.
    private lateinit var viewModel: UserDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val analyticsScreen: Screens = Screens.UserDetails

    // Holds the activity's subscriptions, including the nested ones created later inside emission
    // callbacks, such as dialog and link-button clicks.
    internal val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this activity through the injected factory, which must
        // already be set because it is a lateinit field.
        viewModel = ViewModelProvider(this, viewModelFactory)[UserDetailViewModel::class.java]
        setContentView(R.layout.user_detail_activity)
        // A missing extra or a null intent reaches the view model as an empty string, not null.
        viewModel.supplyData(intent?.getStringExtra(PERSON_ID_KEY) ?: "")

        // Setup runs before the observe calls, so the list already has its ScheduleItemAdapter
        // when schedule data arrives.
        setUpAbout()
        setUpSchedule()

        observeUserDetailDisplayData()
        observeAbout()
        observeHasMediaLink()
        observeVideoStreamUrl()
        observeWebUrl()
        observeFacebookUrl()
        observeTwitterUrl()
        observeLinkedInUrl()
        observeInstagramUrl()
        observeSnapchatUrl()
        observeScheduleItemData()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops every pending callback from touching views once
        // the screen is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    private fun setUpAbout() {
        text_about.movementMethod = LinkMovementMethod.getInstance()
    }

    // Runs on every URL emission. A blank or whitespace-only URL, such as "" or "  ", hides the
    // button.
    private fun setUpSocialMediaButton(button: View, url: String) {
        button.isVisible = url.isNotBlank()

        disposables + button.throttleClicks().subscribe {
            val intent = appNavigator.toUrlIntent(url)
            // canResolveActivity runs the first lambda when some app can handle the intent, and
            // otherwise runs the second, which shows a toast.
            canResolveActivity(
                    intent,
                    { startActivity(intent) },
                    { showShortToast("Unable to open link") }
            )
        }
    }

    private fun setUpSchedule() {
        list_user_sessions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list_user_sessions.adapter = ScheduleItemAdapter(::handleSessionClicks)
        list_user_sessions.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // With nested scrolling off, the list does not take part in nested scrolling and scrolls
        // along with its parent.
        list_user_sessions.isNestedScrollingEnabled = false
    }

    private fun observeUserDetailDisplayData() {
        // Each emission overwrites all six header fields at once.
        disposables + viewModel.observeUserDetailDisplayData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userDetailDisplayData ->
                    with(user_detail_view) {
                        avatarUrl = userDetailDisplayData.avatarUrl
                        userInitials = userDetailDisplayData.userInitials
                        name = userDetailDisplayData.name
                        details = userDetailDisplayData.details
                        address = userDetailDisplayData.address
                        booth = userDetailDisplayData.booth
                    }
                }
    }

    private fun observeAbout() {
        // The HTML is converted to a Spanned after the switch to the main thread, so the
        // conversion also runs there.
        disposables + viewModel.observeAbout()
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.fromHtml() }
                .subscribe { spanned ->
                    if (spanned.isNotBlank()) {
                        group_about.isVisible = true
                        text_about.text = spanned
                        // lineCount is only known after layout, so the check waits for the next
                        // global layout pass. For example, 7 lines shows the read-more button and
                        // makes the text clickable, while 5 lines hides the button.
                        text_about.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Offer the full text only when it runs past five lines
                                val isOverflow = text_about.lineCount > 5
                                button_about_read_more.isVisible = isOverflow
                                text_about.isFocusable = isOverflow
                                text_about.isClickable = isOverflow

                                // The listener removes itself so it runs once per emission and
                                // does not fire again on later layouts.
                                text_about.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })

                        // Both the text and the button open the same dialog, but the text only
                        // receives clicks when it overflows.
                        disposables + Observable.merge(
                                text_about.throttleClicks(),
                                button_about_read_more.throttleClicks()
                        ).subscribe {
                            val view = layoutInflater.inflate(R.layout.dialog_scrollable_text, null)
                            // Each click builds a new dialog that shows the full spanned text.
                            val dialog = MaterialAlertDialogBuilder(this).setView(view).create()
                            view.findViewById<TextView>(R.id.text_dialog_scroll)?.text = spanned
                            // The close-button subscription goes into the activity-wide
                            // disposables, so it is only released when the activity is destroyed.
                            disposables + view.findViewById<View>(R.id.button_about_close).throttleClicks().subscribe { dialog.dismiss() }
                            dialog.show()
                        }
                    } else {
                        // Blank text hides the section and the read-more button.
                        group_about.isGone = true
                        button_about_read_more.isGone = true
                    }
                }
    }

    private fun observeHasMediaLink() {
        // The links header is shown or hidden from its own stream, separately from the individual
        // link buttons.
        disposables + viewModel.observeHasMediaLink()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { group_social_header.isVisible = it }
    }

    // The link observers that follow all use the same pattern, each sending its URL to
    // setUpSocialMediaButton for its own button.
    private fun observeVideoStreamUrl() {
        disposables + viewModel.observeVideoStreamUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_video_stream, url) }
    }

    private fun observeWebUrl() {
        disposables + viewModel.observeWebUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_web, url) }
    }

    private fun observeFacebookUrl() {
        disposables + viewModel.observeFacebookUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_facebook, url) }
    }

    private fun observeTwitterUrl() {
        disposables + viewModel.observeTwitterUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_twitter, url) }
    }

    private fun observeLinkedInUrl() {
        disposables + viewModel.observeLinkedInUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_linkedin, url) }
    }

    private fun observeInstagramUrl() {
        disposables + viewModel.observeInstagramUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_instagram, url) }
    }

    private fun observeSnapchatUrl() {
        disposables + viewModel.observeSnapchatUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> setUpSocialMediaButton(button_snapchat, url) }
    }

    private fun observeScheduleItemData() {
        // An empty list hides the whole schedule group, but it is still submitted to the adapter.
        // The safe cast skips the submit if the adapter is not a ScheduleItemAdapter.
        disposables + viewModel.observeScheduleItemData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { scheduleItemDataList ->
                    group_schedule.isVisible = scheduleItemDataList.isNotEmpty()
                    (list_user_sessions.adapter as? ScheduleItemAdapter)?.submitList(scheduleItemDataList)
                }
    }

    // Passed to the adapter as a method reference in setUpSchedule, so each tapped session opens
    // its details by id.
    private fun handleSessionClicks(session: Session) {
        startActivity(appNavigator.toSessionDetailsIntent(this, session.id))
    }
}
