/*
 * Schedule screen that shows a two-page pager (Schedule and My Sched) with linked tabs, feeds it
 * data streams from ScheduleViewModel and sends user input back to that view model. onCreate
 * obtains the view model, and onViewCreated supplies the initial tab and then subscribes every
 * observer. The pager adapter is built only when the first current-tab value arrives, so list data
 * that arrives before then is dropped. All subscriptions share one CompositeDisposable, which is
 * cleared when the view is destroyed and disposed with the fragment.
 */
package com.ixroro.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.material.selections
import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.AppReviewer
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.getAppType
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.manager.AppNavigator
import com.ixroro.models.session.Session
import com.ixroro.persistence.PrefManager
import com.ixroro.ui.base.BaseFragment
import com.ixroro.ui.home.HomeActivity
import com.ixroro.ui.schedule.list.ScheduleListAdapter
import com.ixroro.ui.schedule.list.ScheduleListViewHolder
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.setTextIfChanged
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.schedule_fragment.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ScheduleFragment : BaseFragment() {

    companion object {
        /**
         * Argument key holding the tab number to open; when arguments are null the Schedule tab is
         * used, but a bundle without this key yields getInt's default of 0.
         */
        const val PAGE_EXTRA = "extra_page"
    }

    @Inject lateinit var appNavigator: AppNavigator
    @Inject lateinit var prefManager: PrefManager
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var appReviewer: AppReviewer

    private lateinit var viewModel: ScheduleViewModel
    /**
     * Cleared in onDestroyView so it can be reused by the next view, and disposed only in
     * onDestroy, because a disposed composite immediately disposes anything added to it later.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override val analyticsScreen: Screens = Screens.Schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ScheduleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.schedule_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The review and conversion-ad observers are subscribed before setUpData, so they are
        // already in place if supplying data makes the view model emit those events.
        observeShowReviewAppEvents()
        observeShowConversionAdEvents()
        setUpData()
        setUpSearchBar()
        setUpSwipeRefresh()
        observeCurrentScheduleTab()
        observeScheduleListData()
        observeMySchedListData()
        observeSearchInput()
        observeShowLoading()
        observeGoToSessionEvents()
        observeShowEventSearchEvents()
        observeShowAuthScreenEvents()
        observeCloseScreenEvents()
        observeFilterIconClicks()
        observeSearchInputChanges()
        observeGoToNowClicks()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable if the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun setUpData() {
        val page = arguments?.getInt(PAGE_EXTRA) ?: ScheduleTab.SCHEDULE.tabNumber
        val initialTab = ScheduleTab.fromTabNumber(page)
        viewModel.supplyData(initialTab)
    }

    private fun setUpSearchBar() {
        search_input.hint = getString(R.string.schedule_search_hint)
        search_input.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_search), null, null, null)
    }

    private fun setUpSwipeRefresh() {
        // The refresh spinner is stopped in observeShowLoading, not here.
        swipe_refresh_schedule.setOnRefreshListener { viewModel.handleSwipeRefresh() }
    }

    private fun setUpSessionList() {
        // Runs on every current-tab emission, so the adapter, tab mediator and selection
        // subscription are created only once per view.
        if (pager_schedule_list.adapter != null) return
        // The second callback lets the list pages turn swipe-to-refresh on or off.
        pager_schedule_list.adapter = ScheduleListAdapter(::handleSessionItemClick) { enabled ->
            swipe_refresh_schedule.isEnabled = enabled
        }

        // Position 0 is titled Schedule and every other position My Sched, matching the
        // tab-to-position mapping in observeGoToSessionEvents.
        TabLayoutMediator(tabs_schedule_list, pager_schedule_list, { tab, position ->
            tab.text = when (position) {
                0 -> "Schedule"
                else -> "My Sched"
            }
        }).attach()

        // The first two selection emissions are dropped, including the selection reported on
        // subscription, so only later tab changes are forwarded to the view model.
        disposables + tabs_schedule_list.selections().skip(2)
                .subscribe { viewModel.setCurrentScheduleTab(ScheduleTab.fromTabNumber(it.position)) }
    }

    private fun observeCurrentScheduleTab() {
        disposables + viewModel.observeCurrentScheduleTab()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tab ->
                    setUpSessionList()
                    // tabNumber is used directly as the pager index; the jump is made without
                    // animation and only when the page differs, so re-emitting the shown tab does
                    // nothing.
                    if (tab.tabNumber != pager_schedule_list.currentItem) pager_schedule_list.setCurrentItem(tab.tabNumber, false)

                }
    }

    private fun observeScheduleListData() {
        disposables + viewModel.observeScheduleListData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (pager_schedule_list.adapter as? ScheduleListAdapter)?.setScheduleData(it) }
    }

    private fun observeMySchedListData() {
        disposables + viewModel.observeMySchedListData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (pager_schedule_list.adapter as? ScheduleListAdapter)?.setMyScheduleData(it) }
    }

    private fun observeSearchInput() {
        disposables + viewModel.observeSearchInput()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { search_input.setTextIfChanged(it) }
    }

    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any loading value also stops the swipe-refresh spinner, whether or not the
                    // progress view is shown.
                    progress_container.visibility = if (it) View.VISIBLE else View.GONE
                    swipe_refresh_schedule.isRefreshing = false
                }
    }

    private fun observeShowReviewAppEvents() {
        disposables + viewModel.observeShowReviewAppEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Success is ignored and failures are only logged.
                    appReviewer.requestAppReview(requireActivity(), {}, { Logger.logError(it) })
                }
    }

    private fun observeShowConversionAdEvents() {
        disposables + viewModel.observeShowConversionAdEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { displayConversionAd() }
    }

    private fun observeGoToSessionEvents() {
        disposables + viewModel.observeGoToSessionEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    val position = when (data.currentTab) {
                        ScheduleTab.SCHEDULE -> 0
                        ScheduleTab.MY_SCHED -> 1
                        else -> -1
                    }
                    if (position > -1) {
                        // Child 0 of the pager is taken as its inner RecyclerView, and the view
                        // holder for the page position is asked to scroll to the session.
                        val recyclerView: RecyclerView = pager_schedule_list.get(0) as RecyclerView
                        val scheduleListViewHolder: ScheduleListViewHolder = 
                                recyclerView.findViewHolderForAdapterPosition(position) as ScheduleListViewHolder
                        scheduleListViewHolder.goToSession(data.sessionData)
                    }
                }
    }

    private fun observeShowEventSearchEvents() {
        disposables + viewModel.observeShowEventSearchEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Opens event search and finishes the host activity, so going back does not
                    // return to this schedule.
                    startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(requireContext(), getAppType(), true))
                    requireActivity().finish()
                }
    }

    private fun observeShowAuthScreenEvents() {
        disposables + viewModel.observeShowAuthScreenEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (activity as? HomeActivity)?.launchAuth() }
    }

    private fun observeCloseScreenEvents() {
        disposables + viewModel.observeCloseScreenEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requireActivity().finish() }
    }
    
    private fun observeFilterIconClicks() {
        disposables + button_filter.throttleClicks()
                .subscribe { startActivity(appNavigator.toFilterIntent(requireContext())) }
    }

    private fun observeSearchInputChanges() {
        disposables + search_input.textChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe { query -> viewModel.handleSearchInput(query.toString()) }
    }

    private fun observeGoToNowClicks() {
        disposables + button_jump_to_now.throttleClicks()
                .subscribe {
                    // The analytics event is recorded before the view model handles the jump.
                    analyticsManager.recordEvent("jump_to_now")
                    viewModel.handleGoToNow()
                }
    }

    private fun handleSessionItemClick(session: Session) {
        // Only the session id is passed to the details screen.
        startActivity(appNavigator.toSessionDetailsIntent(requireContext(), session.id))
    }

    private fun displayConversionAd() {
        // The view is inflated without a parent because the dialog becomes its container through
        // setView.
        val dialogView = layoutInflater.inflate(R.layout.conversion_ad_dialog, null)
        val dialog = MaterialAlertDialogBuilder(requireContext())
                .setView(dialogView)
                .create()
        val adImage = dialogView.findViewById<View>(R.id.image_conversion_ad)
        // The dialog is built first so the click handler can dismiss it; if the layout has no ad
        // image, the dialog shows with no click action.
        adImage?.setOnClickListener { 
            startActivity(appNavigator.toUrlIntent("https://promo.example/offer/"))
            analyticsManager.recordEvent("click_conversion_ad")
            dialog.dismiss()
        }
        dialog.show()
    }
}
