package com.ixvovex.model.base

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The configured web page, whose links the app hands to the system instead of the WebView.
 */
class H5ActivityNative : BaseWebActivity() {

    override fun createWebViewClient() = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // True stops the WebView from loading the url; the system activity opens it instead.
            return true
        }
    }
}
