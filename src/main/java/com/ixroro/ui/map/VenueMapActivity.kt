/*
 * Shows a venue map screen that callers open through the intent built by getIntent with a URL.
 * onCreate inflates the layout, sets up the toolbar as the support action bar, and then sets up
 * the web view. When the URL extra is present, the photo view is hidden and the web view is shown
 * and loaded with that URL; otherwise both keep the visibility the layout gives them. The
 * toolbar's navigation icon and the home menu item both lead to onBackPressed.
 */
package com.ixroro.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.github.chrisbanes.photoview.PhotoView
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseDaggerActivity

class VenueMapActivity : BaseDaggerActivity() {
  companion object {
    private const val EXTRA_URL = "extra:url"

    /**
     * Keeping the extra key private means this is the only way to pass the URL in.
     */
    fun getIntent(context: Context, url: String): Intent {
      return Intent(context, VenueMapActivity::class.java).apply {
        putExtra(EXTRA_URL, url)
      }
    }
  }

  override val analyticsScreen: Screens = Screens.VenueMap

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.venue_map_activity)
    setUpToolbar()
    setUpWebView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun setUpToolbar() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    toolbar.setTitle(R.string.title_venue_map)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    toolbar.setNavigationOnClickListener { onBackPressed() }

    // The same toolbar is looked up again and installed as the support action bar, so the home
    // item is routed through onOptionsItemSelected.
    findViewById<Toolbar>(R.id.toolbar)
        .apply {
          setTitle(R.string.title_venue_map)
          setSupportActionBar(this)
          supportActionBar?.setDisplayHomeAsUpEnabled(true)
          supportActionBar?.setDisplayShowHomeEnabled(true)
        }
  }

  private fun setUpWebView() {
    findViewById<WebView>(R.id.web_view).settings.apply {
      // Overview mode with a wide viewport fits the page width to the screen, and built-in zoom
      // controls allow pinch zooming.
      loadWithOverviewMode = true
      useWideViewPort = true
      builtInZoomControls = true
    }

    // Without the extra, no URL is loaded.
    if (intent.hasExtra(EXTRA_URL)) {
      findViewById<PhotoView>(R.id.photo_view).apply {
        visibility = View.GONE
      }
      findViewById<WebView>(R.id.web_view).apply {
        visibility = View.VISIBLE
      }
          .loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
  }
}
