/*
 * Shows an event's info screen: a toolbar, a banner or title, an HTML message and up to four
 * optional rows (venue map, sessions map, Twitter, custom page) that each open another screen when
 * tapped. onViewCreated subscribes to four InfoActivityViewModel streams, each observed on the
 * main thread. Each info emission reconfigures the whole screen from one EventConfig and an
 * optional CustomPage. Those subscriptions and the click streams of visible rows are held in one
 * CompositeDisposable, which is cleared with the view and disposed with the fragment. The view
 * model is created in onCreate, so it exists before any observer subscribes.
 */
package com.ixroro.ui.info

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.appType
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.manager.AppNavigator
import com.ixroro.models.CustomPage
import com.ixroro.models.config.EventConfig
import com.ixroro.models.map.MapType
import com.ixroro.ui.base.BaseFragment
import com.ixroro.utils.extensions.fromHtml
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.URLEncoder
import javax.inject.Inject

class InfoFragment : BaseFragment() {

    @Inject lateinit var appNavigator: AppNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in onCreate through the injected factory; ViewModelProvider keeps it with the
     * fragment, so it outlives a destroyed view while the subscriptions do not.
     */
    private lateinit var viewModel: InfoActivityViewModel

    override val analyticsScreen: Screens = Screens.Info

    /**
     * Holds the four view model subscriptions plus one click subscription for each row shown.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because every observer reads viewModel and lateinit would
        // throw if it were unset.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InfoActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeOn(mainThread) delivers emissions on the main thread after this method returns,
        // so the toolbar is in place before any config is drawn.
        setUpToolbar()
        observeEventConfig()
        observeShowLoading()
        observeErrorMessageEvents()
        observeShowEventSearchEvents()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared with the view so a recreated view starts with fresh ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are cleared in onDestroyView, so none outlive the view; the composite is
        // disposed here once the fragment itself goes away.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again after being hidden, its toolbar becomes the support
        // action bar again, since another screen may have set its own in the meantime.
        if (!hidden) {
            setUpToolbar()
        }
    }

    private fun setUpToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.title_info)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
    }

    private fun setUpAvatar(config: EventConfig){
        // A non-blank banner URL is loaded into the image by Glide and the text title is hidden;
        // otherwise the banner gets a plain colour background and the event title is shown in its
        // place.
        if (config.bannerUrl.isNotBlank()){
            Glide.with(requireContext()).load(config.bannerUrl).into(requireView().findViewById<ImageView>(R.id.image_banner))
            requireView().findViewById<TextView>(R.id.text_event_name).visibility = View.GONE
        } else{
            requireView().findViewById<ImageView>(R.id.image_banner).background = ColorDrawable(requireContext().getColorCompat(R.color.banner_background))
            requireView().findViewById<TextView>(R.id.text_event_name).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_event_name).text = config.title
        }
    }

    private fun setUpMessage(message: String){
        // A blank message hides the view; otherwise LinkMovementMethod makes any link spans
        // produced by fromHtml respond to taps.
        if (message.isNotBlank()) {
            requireView().findViewById<TextView>(R.id.text_message).apply {
                text = message.fromHtml()
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.text_message).visibility = View.GONE
        }
    }

    private fun setUpVenueItem(fileMapUrl: String) {
        if (fileMapUrl.isNotBlank()) {
            val venueView = requireView().findViewById<View>(R.id.venue_item)
            // Each row reuses the same inner ids, so option_text and info_image are looked up
            // inside the row view rather than from the fragment root.
            venueView.findViewById<TextView>(R.id.option_text).setText(R.string.info_venue_map)
            venueView.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_venue_map)
            venueView.visibility = View.VISIBLE

            // fileMapUrl is captured by the click handler, so a tap opens the map URL from the
            // config that set up this row.
            disposables + venueView.throttleClicks().subscribe {
                startActivity(appNavigator.toVenueMapIntent(requireContext(), fileMapUrl))
            }
        } else {
            requireView().findViewById<View>(R.id.venue_item).visibility = View.GONE
        }
    }

    private fun setUpGeoMap(showGeoMap: Boolean) {
        // Only the flag decides this row; no URL is needed because the intent just names
        // MapType.SESSIONS.
        if (showGeoMap) {
            val venueView = requireView().findViewById<View>(R.id.session_map_item)
            venueView.findViewById<TextView>(R.id.option_text).setText(R.string.info_sessions_map)
            venueView.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_venue_map)
            venueView.visibility = View.VISIBLE

            disposables + venueView.throttleClicks().subscribe {
                startActivity(appNavigator.toGoogleMapIntent(requireContext(), MapType.SESSIONS))
            }
        } else {
            requireView().findViewById<View>(R.id.session_map_item).visibility = View.GONE
        }
    }

    private fun setUpTwitter(config: EventConfig) {
        val twitterHandle = config.twitterHandle
        val twitterHashTag = config.twitterHashTag
        // The row is shown only when showTwitter is true and the handle or hashtag is non-blank;
        // showTwitter true with both blank hides it.
        if (config.showTwitter && (twitterHandle.isNotBlank() || twitterHashTag.isNotBlank())) {
            val twitterView = requireView().findViewById<View>(R.id.twitter_item)
            twitterView.findViewById<TextView>(R.id.option_text).setText(R.string.info_twitter)
            twitterView.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_twitter)
            twitterView.visibility = View.VISIBLE

            disposables + twitterView.throttleClicks().subscribe {
                analyticsManager.recordSelection(null, "view_twitter")
                // Prefer the handle's profile page; otherwise search for the hashtag
                val twitterUrl = "https://mobile.twitter.com" + if (twitterHandle.isNotBlank()) "/$twitterHandle"
                else "/search?q=" + URLEncoder.encode(twitterHashTag, "UTF-8")
                val string = Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(twitterUrl) }
                startActivity(string)
            }
        } else {
            requireView().findViewById<View>(R.id.twitter_item).visibility = View.GONE
        }
    }

    private fun setUpCustomPage(config: EventConfig, customPage: CustomPage?) {
        // A null page hides the row; otherwise its caption labels the row, and a tap passes
        // caption, content and the event's banner URL on to the custom page screen.
        if (customPage != null) {
            val customView = requireView().findViewById<View>(R.id.custom_item)
            customView.findViewById<TextView>(R.id.option_text).text = customPage.caption
            customView.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_custom_page)
            customView.visibility = View.VISIBLE

            disposables + customView.throttleClicks().subscribe {
                startActivity(appNavigator.toCustomPageIntent(requireContext(), customPage.caption, customPage.content, config.bannerUrl))
            }

        } else {
            requireView().findViewById<View>(R.id.custom_item).visibility = View.GONE
        }
    }

    private fun observeEventConfig() {
        // Each emission is destructured into the config and the nullable custom page, and every
        // section is rewritten, so a new emission replaces whatever the previous one showed.
        disposables + viewModel.observeInfoData().observeOn(AndroidSchedulers.mainThread()).subscribe { (config, customPage) ->
            setUpAvatar(config)
            setUpMessage(config.message)
            setUpVenueItem(config.fileMapUrl)
            setUpGeoMap(config.showGeoMap)
            setUpTwitter(config)
            setUpCustomPage(config, customPage)
        }
    }

    private fun observeShowLoading() {
        // true shows the progress overlay and false hides it.
        disposables + viewModel.observeShowLoading().observeOn(AndroidSchedulers.mainThread()).subscribe { show ->
            requireView().findViewById<View>(R.id.progress_container).visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun observeErrorMessageEvents() {
        // Each error message is shown as a long toast.
        disposables + viewModel.observeErrorMessageEvents().observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
            requireContext().showLongToast(message)
        }
    }

    private fun observeShowEventSearchEvents() {
        // After the discovery or search screen starts, the hosting activity is finished, so
        // returning does not come back to this info screen.
        disposables + viewModel.observeShowEventSearchEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(requireContext(), appType, true))
            requireActivity().finish()
        }
    }
}
