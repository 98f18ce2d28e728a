/*
 * Shows a page built from intent extras: a toolbar title, a header that is either a loaded banner
 * image or a coloured block with the title text, and an optional HTML body in a WebView. getIntent
 * always packs the title and HTML, and adds the banner URL only when it is not blank. onCreate
 * inflates the layout and then sets up the toolbar, the banner and the body, each reading its
 * extra through a lazy field. Each branch is chosen by whether an extra is present, not by what it
 * contains.
 */
package com.ixroro.ui.info

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.getColorCompat

class CustomPageActivity() : BaseDaggerActivity() {

    override val analyticsScreen: Screens = Screens.CustomPage

    /**
     * Each extra is read once, on first access, and a missing extra becomes "". That is why the
     * branches check hasExtra rather than testing for an empty value.
     */
    private val pageTitle by lazy { intent.getStringExtra(EXTRA_TITLE) ?: "" }
    private val html by lazy { intent.getStringExtra(EXTRA_HTML) ?: "" }
    private val bannerUrl by lazy { intent.getStringExtra(EXTRA_BANNER_URL) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the setUp calls, because each of them looks up views
        // with findViewById.
        setContentView(R.layout.custom_page_activity)
        setUpToolbar()
        setUpBanner()
        setUpView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpToolbar() {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        // getIntent always puts a title, so the fallback resource title only shows when the
        // activity is started by some other intent.
        if (intent.hasExtra(EXTRA_TITLE)) {
            myToolbar.title = pageTitle
        } else {
            myToolbar.setTitle(R.string.title_venue_map)
        }
        // The toolbar must be installed as the support action bar before the safe calls below, or
        // supportActionBar may be null and the up arrow stays hidden.
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setUpBanner() {
        // getIntent drops blank URLs, so this branch normally means a usable URL. Here the
        // event_name text is hidden because the image takes its place.
        if (intent.hasExtra(EXTRA_BANNER_URL)) {
            Glide.with(this)
                    .load(bannerUrl)
                    .into(findViewById<ImageView>(R.id.banner))
            findViewById<TextView>(R.id.event_name).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.banner).apply {
                background = ColorDrawable(getColorCompat(R.color.banner_background))
            }
            findViewById<TextView>(R.id.event_name).apply {
                visibility = View.VISIBLE
                text = pageTitle
            }
        }
    }

    private fun setUpView() {
        // When there is no HTML extra, the WebView keeps the visibility set in the layout.
        if (intent.hasExtra(EXTRA_HTML)) {
            (findViewById<WebView>(R.id.web_view)).apply {
                visibility = View.VISIBLE
                // Keep inline images within the page width
                val page = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + html
                // Base64-encoding the page with the "base64" encoding flag keeps characters such
                // as '#' or '%' in the HTML from being misread by loadData. The declared utf-8
                // charset matches the bytes produced here.
                loadData(Base64.encodeToString(page.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64")
            }
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HTML = "html"
        private const val EXTRA_BANNER_URL = "bannerUrl"
        fun getIntent(context: Context, title: String, html: String, bannerUrl: String): Intent {
            val intent = Intent(context, CustomPageActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_HTML, html)
            // isBlank treats whitespace as empty, so " " is not added and the activity shows the
            // title header instead of a banner.
            if (!bannerUrl.isBlank()) intent.putExtra(EXTRA_BANNER_URL, bannerUrl)
            return intent
        }
    }

}
