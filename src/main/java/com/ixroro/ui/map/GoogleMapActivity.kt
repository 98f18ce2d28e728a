/*
 * Shows a full-screen Google map of venue or session locations, built from data a view model
 * streams to it, and routes taps back to that view model. The MapView is driven by hand through
 * every lifecycle callback and its state is saved in a nested bundle. Map data is observed only
 * after onMapReady supplies the GoogleMap, and each emission builds a ClusterManager, adds one
 * item per map feature, wires it into the map's listeners and then reveals the map. Info windows
 * are drawn by a nested adapter that binds the selected session into a reused schedule row.
 */
package com.ixroro.ui.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.getAppType
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.SeatStatus
import com.ixroro.models.event.EventStrings
import com.ixroro.models.map.GeoMap
import com.ixroro.models.map.MapType
import com.ixroro.models.session.Session
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.ui.schedule.ScheduleItem
import com.ixroro.ui.schedule.ScheduleItemData
import com.ixroro.utils.Logger
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.appendLineIfNeeded
import com.ixroro.utils.extensions.plus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The googleMap field is only assigned in onMapReady, so any code that reads it must run after the
 * map is ready.
 */
class GoogleMapActivity : BaseDaggerActivity(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: GoogleMapViewModel

    @Inject
    lateinit var getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase
    @Inject
    lateinit var timeBuilder: TimeBuilder

    private lateinit var googleMap: GoogleMap

    /**
     * Collects the three view model subscriptions so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    override val analyticsScreen: Screens = Screens.GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched before any observer is subscribed, because every observer
        // method reads it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GoogleMapViewModel::class.java)
        setContentView(R.layout.google_map_activity)
        // Restores the MapView's own saved state from the nested bundle written in
        // onSaveInstanceState, or passes null on a first launch.
        val mapViewBundle = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY)
        findViewById<MapView>(R.id.mapview).onCreate(mapViewBundle)
        findViewById<MapView>(R.id.mapview).getMapAsync(this)
        // Both event observers are subscribed before the map type reaches the view model, so
        // anything it emits in response already has a listener.
        observeShowSessionScreenEvents()
        observeNavigateToEventSearchEvents()
        viewModel.supplyMapType(MapType.fromName(intent.getStringExtra(EXTRA_MAP_TYPE)))
    }

    override fun onStart() {
        super.onStart()
        findViewById<MapView>(R.id.mapview).onStart()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapview).onResume()
    }

    /**
     * Pause, stop and destroy notify the MapView before the superclass, while create, start and
     * resume notify it after, so the map is set up inside and torn down inside the activity's own
     * callbacks.
     */
    override fun onPause() {
        findViewById<MapView>(R.id.mapview).onPause()
        super.onPause()
    }

    override fun onStop() {
        findViewById<MapView>(R.id.mapview).onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposing first stops pending view model emissions from touching the map or views once
        // the MapView is destroyed.
        disposables.dispose()
        findViewById<MapView>(R.id.mapview).onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        findViewById<MapView>(R.id.mapview).onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a nested bundle if one is already present, otherwise creates and attaches one, so
        // the MapView writes into a bundle that onCreate can read back under the same key.
        var mapViewBundle: Bundle? = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        findViewById<MapView>(R.id.mapview).onSaveInstanceState(mapViewBundle)
    }

    /**
     * With no map available the screen has nothing to show and closes itself.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            this.googleMap = it
            observeMapData()
        } ?: finish()
    }

    private fun observeMapData() {
        // Each emission builds a fresh ClusterManager, adds items, configures the map and then
        // clusters. The progress bar is only swapped for the map after that work is done.
        disposables.plus(viewModel.observeMapData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { mapData ->
                val clusterManager = buildClusterManager(mapData)
                setUpGoogleMap(clusterManager, mapData)
                clusterManager.cluster()
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<MapView>(R.id.mapview).visibility = View.VISIBLE
            }))
    }

    private fun observeShowSessionScreenEvents() {
        disposables.plus(viewModel.observeShowSessionScreenEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { session ->
                startActivity(appNavigator.toSessionDetailsIntent(this, session.id))
            }))
    }

    private fun observeNavigateToEventSearchEvents() {
        disposables.plus(viewModel.observeNavigateToEventSearchEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // After the discovery or search screen opens, this activity finishes so it is not
                // left underneath.
                startActivity(appNavigator.toEventDiscoveryOrEventSearchIntent(this, getAppType(), true))
                finish()
            }))
    }

    private fun buildClusterManager(mapData: GoogleMapViewModel.MapData): ClusterManager<VenueClusterItem> {
        val clusterManager = ClusterManager<VenueClusterItem>(this, googleMap)
        clusterManager.renderer = CustomClusterRenderer(this, googleMap, clusterManager)
        // Returning false from both click listeners leaves the click unconsumed, so the map's
        // default marker handling still runs. A cluster tap reports null, and an item tap reports
        // the item's session, which is itself null for venue items.
        clusterManager.setOnClusterClickListener {
            viewModel.handleClusterMarkerClicks(null)
            false
        }
        clusterManager.setOnClusterItemClickListener {
            viewModel.handleClusterMarkerClicks(it.session)
            false
        }
        clusterManager.setOnClusterItemInfoWindowClickListener {
            viewModel.handleClusterInfoWindowClicks()
        }
        // Items are added before the caller runs cluster(), which is what groups them on the map.
        addClusters(clusterManager, mapData.geoMap, mapData.sessionsMap, mapData.mapType)
        return clusterManager
    }

    private fun setUpGoogleMap(
        clusterManager: ClusterManager<VenueClusterItem>,
        mapData: GoogleMapViewModel.MapData
    ) {
        // The camera starts at the geo map's centre at its default zoom. For example, a centre of
        // 51.5, -0.12 with defaultZoom 15 gives newLatLngZoom(LatLng(51.5, -0.12), 15).
        with(googleMap) {
            with(mapData.geoMap) {
                val lat = center.latitude
                val lng = center.longitude
                val mapLatLng = LatLng(lat, lng)
                moveCamera(CameraUpdateFactory.newLatLngZoom(mapLatLng, defaultZoom))
            }
            // The ClusterManager is the camera idle listener so it can recluster after zooming,
            // and it takes marker and info window clicks so they reach the listeners set in
            // buildClusterManager.
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            setOnInfoWindowClickListener(clusterManager)
            uiSettings.isZoomControlsEnabled = true
            setInfoWindowAdapter(
                ScheduleInfoWindowAdapter(
                    this@GoogleMapActivity, getConfigDisplayMessageUseCase, timeBuilder,
                    mapData.eventStrings, mapData.timeZoneId,
                    {
                        // The selected session is read through this lambda each time a window is
                        // drawn, not captured once, so the window shows whatever the view model
                        // holds at that moment.
                        viewModel.selectedSession
                    })
            )
        }
    }

    private fun addClusters(clusterManager: ClusterManager<VenueClusterItem>, geoMap: GeoMap, sessionsMap: Map<String, Session>, mapType: MapType) {
        geoMap.mapFeatures.forEach { mapFeature ->
            mapFeature.coordinates.let {
                val location = LatLng(it.latitude, it.longitude)
                // A feature whose sessionId has no entry in sessionsMap yields a null session. In
                // SESSIONS mode that gives a black item with no session.
                val session = sessionsMap[mapFeature.sessionId]
                when (mapType) {
                    MapType.VENUES -> {
                        // Venue markers all share one fixed colour and carry no session.
                        val color = Color.parseColor("#fe7569")
                        clusterManager.addItem(
                            VenueClusterItem(
                                null,
                                location,
                                color
                            )
                        )
                    }
                    MapType.SESSIONS -> {
                        // Stays 0 if parsing throws, so an unparseable colour string gives an item
                        // with colour value 0 instead of aborting the loop.
                        var color = 0
                        try {
                            var colorString = session?.colorString
                            // Short and long black, along with null or blank strings, map straight
                            // to Color.BLACK. Color.parseColor does not accept the three-digit
                            // "#000" form.
                            color = if (colorString.isNullOrBlank() || colorString == "#000" || colorString == "#000000") {
                                Color.BLACK
                            } else {
                                Color.parseColor(colorString)
                            }
                        } catch (e: Exception) {
                            Logger.logError(e)
                        }
                        clusterManager.addItem(
                            VenueClusterItem(
                                session,
                                location,
                                color
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * getIntent stores mapType.type under EXTRA_MAP_TYPE, and onCreate reads it back through
     * MapType.fromName.
     */
    companion object {
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val EXTRA_MAP_TYPE = "mapType"

        fun getIntent(context: Context, mapType: MapType): Intent {
            val intent = Intent(context, GoogleMapActivity::class.java)
            intent.putExtra(EXTRA_MAP_TYPE, mapType.type)
            return intent
        }
    }

    private class ScheduleInfoWindowAdapter(
        context: Context,
        private val getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase,
        private val timeBuilder: TimeBuilder,
        private val eventStrings: EventStrings, private val timeZoneId: String?,
        private val selectedSession: () -> Session?
    ) : GoogleMap.InfoWindowAdapter {
        /**
         * A single row view is inflated once and rebound for every info window.
         */
        private val contentView = LayoutInflater.from(context).inflate(R.layout.session_row, null)

        /**
         * Returns null here so that getInfoWindow's view, when there is one, replaces the whole
         * default window frame.
         */
        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

        override fun getInfoWindow(marker: Marker?): View? {
            // With no selected session this returns null, and the map falls back to its default
            // info window.
            selectedSession()?.let { session ->
                val message = if (SeatStatus.fromString(session.seatStatus) is SeatStatus.Free &&
                    session.availableSeats <= 0
                ) {
                    ""
                } else {
                    // A Free status with zero or fewer available seats shows no message. Every
                    // other case asks the config use case for the status text.
                    getConfigDisplayMessageUseCase.getForSeatStatus(
                        eventStrings,
                        SeatStatus.fromString(session.seatStatus)
                    )
                }
                val scheduleItem = ScheduleItem(rootView = contentView)
                scheduleItem.bindData(
                    ScheduleItemData.ScheduleData(
                        session,
                        message,
                        getRolesText(session, eventStrings),
                        "",
                        timeBuilder.buildDisplayDateFromTime(session.startTime, timeZoneId, TimeBuilder.Format.HOUR_MINUTE),
                        false,
                        true
                    )
                )
                // Returning the shared view means the window shows its state as bound at this
                // call.
                return contentView
            }
            return null
        }

        private fun getRolesText(session: Session, eventStrings: EventStrings): String {
            // Role lines are added in a fixed order: moderators, exhibitors, speakers, artists,
            // then sponsors. Each call returns the same builder for the next to extend.
            return buildRolesText(StringBuilder(), eventStrings, UserType.Moderator, session.moderators).let {
                buildRolesText(it, eventStrings, UserType.Exhibitor, session.exhibitors).let {
                    buildRolesText(it, eventStrings, UserType.Speaker, session.speakers).let {
                        buildRolesText(it, eventStrings, UserType.Artist, session.artists).let {
                            buildRolesText(it, eventStrings, UserType.Sponsor, session.sponsors).toString()
                        }
                    }
                }
            }
        }

        private fun buildRolesText(
            stringBuilder: StringBuilder,
            eventStrings: EventStrings,
            userType: UserType,
            roles: List<Person>?
        ): StringBuilder {
            stringBuilder.appendLineIfNeeded(
                getPersonString(
                    getConfigDisplayMessageUseCase.getForRole(
                        eventStrings,
                        userType
                    ) + ": ",
                    roles
                )
            )
            return stringBuilder
        }

        /* Person string with comma separator
             * For speakers: sort by custom order
             * For others: keep the given order
             * */
        private fun getPersonString(roleHeading: String, persons: List<Person>?): String {
            // With a null list the heading alone is returned, for example "Speaker: ". An empty
            // list returns "". Otherwise names are joined with ", " and the trailing separator is
            // removed, so the heading "Moderator: " with names A and B gives "Moderator: A, B".
            var roleContent = roleHeading
            persons?.let {
                if (it.isEmpty()) {
                    return ""
                }
                return roleContent.let {
                    // The customOrder sort only applies when the heading string equals
                    // UserType.Speaker.role. Any other heading keeps the list's own order.
                    if (roleHeading == UserType.Speaker.role) {
                        persons.sortedBy { speaker: Person? -> speaker?.customOrder }.forEach { speaker ->
                            roleContent += "${speaker.name}, "
                        }
                        roleContent.removeSuffix(", ")
                    } else {
                        persons.forEach { person ->
                            roleContent += "${person.name}, "
                        }
                        roleContent.removeSuffix(", ")
                    }
                }
            }
            return roleContent
        }
    }
}
