/*
 * Shows either a remote page or an inline HTML string in a WebView, chosen from intent extras,
 * under a toolbar whose back arrow closes the screen. onCreate must read the extras before the
 * other setup steps, because the toolbar title and the choice of content both depend on the fields
 * it fills. When neither a URL nor HTML was supplied, the activity finishes itself.
 */
package com.ixroro.ui.account

import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.web.BaseWebViewClient

class WebViewActivity : BaseDaggerActivity() {

    companion object {
        const val EXTRA_URL = "extra:url"
        const val EXTRA_HTML = "extra:html"
        const val EXTRA_TITLE = "extra:title"
    }

    override val analyticsScreen: Screens = Screens.WebView

    private lateinit var url: String
    private lateinit var html: String
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_activity)
        extractIntentData()
        setUpToolbar()
        setUpClient()
    }

    /**
     * Missing extras become empty strings, so all three lateinit fields are set before
     * setUpToolbar and setUpClient read them.
     */
    private fun extractIntentData() {
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        html = intent.getStringExtra(EXTRA_HTML) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_web)
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setUpClient() {

        val webView = findViewById<WebView>(R.id.webview)
        webView.webViewClient = BaseWebViewClient()
        with(webView.settings) {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
        }

        when {
            // A non-blank URL takes priority over HTML. The HTML is passed Base64-encoded with the
            // "base64" encoding argument, so characters in the markup are not read as URL syntax.
            url.isNotBlank() -> webView.loadUrl(url)
            html.isNotBlank() -> webView.loadData(
                Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8",
                "base64"
            )
            else -> finish()
        }
    }
}
