/*
 * Shows the directory screen: a toolbar, an optional sponsor banner, a list of directory entries
 * and a loading overlay, all driven by DirectoryViewModel streams observed on the main thread. The
 * view model is created in onCreate and outlives the view. Subscriptions that touch views go into
 * viewDisposables and are cleared in onDestroyView, while the navigation subscription goes into
 * disposables and lasts until onDestroy. Tapping a row opens the user list for that row's user
 * type, and tapping the banner opens its url in an outside viewer.
 */
package com.ixroro.ui.directory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.appType
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.manager.AppNavigator
import com.ixroro.models.user.UserType
import com.ixroro.ui.base.BaseFragment
import com.ixroro.utils.extensions.canResolveActivity
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.directory_fragment.view.*
import javax.inject.Inject

class DirectoryFragment: BaseFragment() {

    override val analyticsScreen: Screens = Screens.Directory

    /**
     * Must be injected before onCreate runs, because onCreate passes it to ViewModelProvider.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var appNavigator: AppNavigator

    private lateinit var viewModel: DirectoryViewModel

    /**
     * Disposed rather than cleared in onDestroy, so after that it cannot hold new subscriptions.
     */
    private val disposables = CompositeDisposable()

    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance is kept when only the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DirectoryViewModel::class.java)
        // Touches no views, so it is tied to the fragment's lifetime instead of the view's.
        observeNavigateToEventSearchEvents()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.directory_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // The adapter must be set before observeDirectoryData runs, since that subscriber finds it
        // through the list.
        setUpDirectoryItemList()
        observeSponsorBannerData()
        observeDirectoryData()
        observeShowLoading()
    }

    /**
     * Subscriptions made in onViewCreated are cleared when the view is destroyed, so a
     * recreated view gets fresh subscriptions.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // setSupportActionBar runs again each time the fragment is shown, so this toolbar becomes
        // the activity's action bar again after being hidden.
        if(!hidden) {
            setUpToolbar()
        }
    }

    private fun setUpToolbar() {
        // Uses requireView, so it may only run while the view exists.
        requireView().apply {
            toolbar.title = getString(R.string.title_directory)
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        }
    }

    private fun setUpDirectoryItemList() {
        requireView().list_directory_items.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().list_directory_items.adapter = DirectoryItemsAdapter(::handleDirectoryItemClicks)
    }

    private fun observeSponsorBannerData() {
            viewDisposables + viewModel.observeSponsorBannerData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sponsorBannerData ->
                    if (sponsorBannerData.imageUrl.isNullOrBlank()) {
                        requireView().image_banner.isVisible = false
                    } else {
                        Glide
                            .with(this)
                            .load(sponsorBannerData.imageUrl)
                            .into(requireView().image_banner)

                        if (!sponsorBannerData.url.isNullOrBlank()) {
                            observeBannerClicks(sponsorBannerData.url)
                        }
                        requireView().image_banner.isVisible = true
                    }
                }
    }

    private fun observeDirectoryData() {
        viewDisposables + viewModel.observeDirectoryData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { directoryData ->
                    (requireView().list_directory_items.adapter as? DirectoryItemsAdapter)?.setData(directoryData)
                }
    }

    private fun observeShowLoading() {
        viewDisposables + viewModel.observeShowLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show ->
                    requireView().progress_container.isVisible = show
                }
    }

    private fun observeNavigateToEventSearchEvents() {
        disposables + viewModel.observeNavigateToEventSearchEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // finish() follows the start, so this screen is removed and Back does not
                    // return to it.
                    startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(requireContext(), appType, true))
                    requireActivity().finish()
                }
    }

    private fun observeBannerClicks(redirectUrl: String) {
        viewDisposables + requireView().image_banner.throttleClicks()
            .subscribe {
                navigateToUrl(Uri.parse(redirectUrl))
            }
    }

    private fun navigateToUrl(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity runs only through the first lambda given to canResolveActivity. The second
        // lambda is empty, so nothing is shown when no app matches.
        requireContext().canResolveActivity(intent, {startActivity(intent)}, {})
    }

    private fun navigateToUserList(userType: UserType) {
        startActivity(appNavigator.toUserListIntent(requireContext(), userType))
    }

    /**
     * Given to the adapter as a function reference in setUpDirectoryItemList.
     */
    private fun handleDirectoryItemClicks(data: DirectoryViewModel.DirectoryItemData) {
        navigateToUserList(data.userType)
    }
}
