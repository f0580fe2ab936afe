package com.ixvovex.model.base

/**
 * The configured web page, whose links the WebView follows.
 */
class H5Activity : BaseWebActivity()
