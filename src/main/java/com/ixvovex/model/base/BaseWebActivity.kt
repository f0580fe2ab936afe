package com.ixvovex.model.base

import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvovex.model.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Shows the "url" extra in a WebView under a title bar with the "title" extra.
 */
open class BaseWebActivity : BaseActivity() {

    lateinit var mWebView: WebView

    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = intent.getStringExtra("title")
        titleBar.leftImageButton.setOnClickListener { finish() }
        mWebView = findViewById(R.id.mWebView)
        mWebView.settings.javaScriptEnabled = true
        // Set through the open factory, so subclasses change link handling without overriding
        // initView.
        mWebView.webViewClient = createWebViewClient()
    }

    // The plain client lets the WebView follow links itself.
    open fun createWebViewClient() = WebViewClient()

    override fun initData() {
        // A missing url returns without loading anything, leaving the page blank.
        mWebView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
