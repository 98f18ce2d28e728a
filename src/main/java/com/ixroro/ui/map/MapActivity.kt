/*
 * Shows one location on a MapView. A caller builds the launch intent with getIntent, and onCreate
 * starts loading the map asynchronously. Every activity lifecycle callback is forwarded to the
 * MapView, which saves its own state under a nested bundle key. When the map is ready, onMapReady
 * adds a single marker with its info window open, zooms the camera to it, and replaces the
 * progress bar with the map.
 */
package com.ixroro.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseDaggerActivity

class MapActivity : BaseDaggerActivity(), OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs.
     */
    private var googleMap: GoogleMap? = null

    override val analyticsScreen: Screens =
        Screens.Map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.google_map_activity)
        // This is null on first launch. Otherwise it holds the state the MapView saved in
        // onSaveInstanceState.
        val mapViewBundle = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY)
        // The MapView must receive onCreate before getMapAsync or any other lifecycle call.
        findViewById<MapView>(R.id.mapview).onCreate(mapViewBundle)
        findViewById<MapView>(R.id.mapview).getMapAsync(this)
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
     * Pause, stop and destroy reach the MapView before super, while start and resume reach it
     * after super. This way the map starts after the activity and is torn down before it.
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
        findViewById<MapView>(R.id.mapview).onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        findViewById<MapView>(R.id.mapview).onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses the nested bundle if super already put one there; otherwise it creates one and
        // attaches it. Either way, whatever the MapView writes into it is saved with outState.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        findViewById<MapView>(R.id.mapview).onSaveInstanceState(mapViewBundle)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Build the map.
        val uiSettings = googleMap!!.uiSettings

        // Shows the on-screen zoom buttons.
        uiSettings.isZoomControlsEnabled = true

        // Add a marker and move the camera
        val title = intent.getStringExtra(EXTRA_TITLE)
        val address = intent.getStringExtra(EXTRA_ADDRESS)
        // A missing extra falls back to 0.0, so a launch without coordinates places the marker at
        // latitude 0, longitude 0.
        val latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        val longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        val pyrmont = LatLng(latitude, longitude)
        // The info window is opened right away, so the title and address show without a tap.
        googleMap!!.addMarker(MarkerOptions()
            .position(pyrmont)
            .title(title)
            .snippet(address))
            .showInfoWindow()
        // Centers the camera on the marker at zoom level 12.
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(pyrmont, 12f))

        val progressBar = findViewById<ProgressBar>(R.id.progress)
        // The map becomes visible only after it is ready and the marker is placed.
        progressBar.visibility = View.GONE
        val mapView = findViewById<MapView>(R.id.mapview)
        mapView.visibility = View.VISIBLE
    }

    companion object {
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ADDRESS = "address"
        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"

        /**
         * Packs the four values under the keys that onMapReady reads back.
         */
        fun getIntent(
            context: Context,
            title: String,
            address: String,
            latitude: Double,
            longitude: Double
        ): Intent {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ADDRESS, address)
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
            return intent
        }
    }
}
