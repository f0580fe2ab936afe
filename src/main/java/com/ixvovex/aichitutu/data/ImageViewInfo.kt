/*
 * Wraps one url so that the XUI image preview can read it through getUrl.
 */
package com.ixvovex.aichitutu.data

import com.xuexiang.xui.widget.imageview.preview.IPreviewInfo

class ImageViewInfo(private val url: String) : IPreviewInfo {
    override fun getUrl() = url
}
