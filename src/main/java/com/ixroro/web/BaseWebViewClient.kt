/*
 * Routes every link a page follows back into the WebView that showed it: the URL is loaded there,
 * and returning true keeps the system from opening it anywhere else.
 */
package com.ixroro.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the links of an in-app web page inside the same WebView.
 */
open class BaseWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }
}
